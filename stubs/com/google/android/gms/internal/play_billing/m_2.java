package com.google.android.gms.internal.play_billing;

import android.util.Log;

/** Billing stand-in: the library's internal warning log. */
public final class m_2 {
    private m_2() {
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
