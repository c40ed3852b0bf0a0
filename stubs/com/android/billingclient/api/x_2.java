package com.android.billingclient.api;

/** Billing stand-in: the library's result constants (k = service disconnected, p = feature not supported). */
public final class x_2 {
    public static final c7.a_2 k = new c7.a_2(-1, "Service connection is disconnected.");
    public static final c7.a_2 p = new c7.a_2(-2, "Client does not support ProductDetails.");
    public static final c7.a_2 timeout = new c7.a_2(-3, "Timeout communicating with service.");

    private x_2() {
    }
}
