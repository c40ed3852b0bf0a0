package com.android.billingclient.api;

/** Billing stand-in: the library's internal log entry builder. */
public final class v_2 {
    private v_2() {
    }

    public static String a(int reason, int operation, c7.a_2 result) {
        return "billing log: reason " + reason + ", operation " + operation + ", code " + result.b;
    }
}
