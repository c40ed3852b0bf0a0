package com.google.android.gms.internal.measurement;

/**
 * Merged holder (R8 named it h4_2): a root, a content part, a kind and a flag.
 * Kind 24: addBWActivity's view binding, (CoordinatorLayout, bindings.ActivityBackupBinding, 24, false).
 * Kind 6: CallFilterHelper.getService, a merged library factory (component, date factory, 6, false).
 */
public final class h4_2 {
    /** addBWActivity: the root layout. */
    public final Object r_3;
    /** addBWActivity: the content binding. */
    public final Object s;

    public h4_2(Object root, Object content, int kind, boolean flag) {
        this.r_3 = root;
        this.s = content;
    }
}
