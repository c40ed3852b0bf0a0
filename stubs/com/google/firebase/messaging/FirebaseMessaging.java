package com.google.firebase.messaging;

/**
 * Stand-in for Firebase Cloud Messaging, which is not served: the members CallFilterHelper calls.
 * There is no messaging service here, so the token task never completes and its listeners are
 * never called.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** The messaging task the app adds its listener to. */
    public final Task h = new Task();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public static final class Task {
        /** Adds a listener; it is never called, as no messaging service answers. */
        public Task l(Object listener) {
            return this;
        }
    }
}
