package com.google.android.gms.internal.measurement;

/** Merged holder (R8 named it h4_2). CallFilterHelper.getService: a merged library factory. */
public final class h4_2 {
    // CallFilterHelper.getService: (component, date factory, kind 6, false)
    public h4_2(Object component, Object date, int kind, boolean flag) {
    }
}
