package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Task (not served here): the member the app calls. The only task is
 * the messaging token's, which never completes, so its listeners are never called.
 */
public class Task<TResult> {
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return this;
    }
}
