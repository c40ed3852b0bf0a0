package com.google.android.gms.internal.measurement;

/**
 * Merged view-binding holder: a screen's root and its included content layout. Tags: 25
 * addReview_final, 27 addReview_positive, 28 addReview_question, 29 AskActivity.
 */
public final class h4_2 {
    /** The root (a CoordinatorLayout). */
    public final Object r_3;
    /** The content binding. */
    public final Object s;
    public final int tag;

    public h4_2(Object root, Object content, int tag, boolean unused) {
        this.r_3 = root;
        this.s = content;
        this.tag = tag;
    }
}
