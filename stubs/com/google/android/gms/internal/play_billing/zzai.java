package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

/** Billing stand-in: the library's immutable list copy. */
public final class zzai {
    private zzai() {
    }

    public static List r(List list) {
        return new ArrayList(list);
    }
}
