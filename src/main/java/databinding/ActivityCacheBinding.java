package databinding;

/**
 * Merged view-binding holder of a root, a tag and a content view.
 * Tag 0: CacheManagement, (CoordinatorLayout root, ContentCacheBinding contentManagement).
 */
public final class ActivityCacheBinding {
    /** CacheManagement: the CoordinatorLayout. */
    public final Object root;
    /** CacheManagement: the content binding. */
    public final Object contentManagement;

    /**
     * The tag is accepted but not stored; only the root and the content are kept.
     */
    public ActivityCacheBinding(Object root, int tag, Object content) {
        this.root = root;
        this.contentManagement = content;
    }
}
