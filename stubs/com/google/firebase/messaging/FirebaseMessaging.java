package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Cloud Messaging, which is not served: the members CallFilterHelper calls.
 * There is no messaging service here, so the token task never completes and its listeners are
 * never called.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Task<String> token = new TaskCompletionSource<String>().getTask();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The messaging token, which no messaging service delivers here. */
    public Task<String> getToken() {
        return token;
    }
}
