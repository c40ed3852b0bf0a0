package com.google.android.gms.internal.measurement;

/**
 * Merged view-binding holder: a CoordinatorLayout root, a content binding, a tag and a flag.
 * Tag 24: addBWActivity, (CoordinatorLayout, bindings.ActivityBackupBinding, 24, false).
 */
public final class h4_2 {
    /** addBWActivity: the root layout. */
    public final Object r_3;
    /** addBWActivity: the content binding. */
    public final Object s;

    public h4_2(Object root, Object content, int tag, boolean flag) {
        this.r_3 = root;
        this.s = content;
    }
}
