package com.google.android.gms.internal.measurement;

/**
 * Merged holder: a root, a content part, a kind and a flag. As a view binding,
 * a screen's root and its included content: 24 addBWActivity, 25 addReview_final,
 * 27 addReview_positive, 28 addReview_question, 29 AskActivity. Kind 6: CallFilterHelper.getService,
 * a merged library factory (component, date factory, 6, false).
 */
public final class RootContentBinding {
    /** The root (a CoordinatorLayout). */
    public final Object root;
    /** The content binding. */
    public final Object content;
    public final int tag;

    /**
     * The flag is accepted but not stored. The tag says which screen or kind this holder stands
     * for.
     */
    public RootContentBinding(Object root, Object content, int tag, boolean flag) {
        this.root = root;
        this.content = content;
        this.tag = tag;
    }
}
