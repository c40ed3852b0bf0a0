package binding;

/**
 * Merged view-binding holder: a screen's root and the binding of its included content. The kind
 * tells the screens apart: 1 CoinActivity (CoordinatorLayout, SixViewBinding), 2 DisableSecurityActivity,
 * 3 HelpDefaultApp10, 4 HelpDefaultApp79, 5 HelpPrivacy, 7 PassiveModeActivity.
 */
public final class ActivityCacheBinding {
    /** The CoordinatorLayout root (the screens above). */
    public final Object root;
    /**
     * Names the screen, and the types of root and content depend on it, so cast them by kind.
     */
    public final int kind;
    /** The content binding (the screens above). */
    public final Object content;

    /** (root, kind, content): the screens above. */
    public ActivityCacheBinding(Object root, int kind, Object content) {
        this.root = root;
        this.kind = kind;
        this.content = content;
    }
}
