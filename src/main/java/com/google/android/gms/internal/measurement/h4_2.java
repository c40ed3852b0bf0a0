package com.google.android.gms.internal.measurement;

/**
 * Merged holder (R8 named it h4_2): a root, a content part, a kind and a flag. As a view binding,
 * a screen's root and its included content: 24 addBWActivity, 25 addReview_final,
 * 27 addReview_positive, 28 addReview_question, 29 AskActivity. Kind 6: CallFilterHelper.getService,
 * a merged library factory (component, date factory, 6, false).
 */
public final class h4_2 {
    /** The root (a CoordinatorLayout). */
    public final Object r_3;
    /** The content binding. */
    public final Object s;
    public final int tag;

    public h4_2(Object root, Object content, int tag, boolean flag) {
        this.r_3 = root;
        this.s = content;
        this.tag = tag;
    }
}
