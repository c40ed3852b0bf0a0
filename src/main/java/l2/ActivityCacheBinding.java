package l2;

/**
 * Merged view-binding holder of a root, a tag and a content view.
 * Tag 6: NumberHistory's layout, (CoordinatorLayout root, content holder).
 * Tag 9: NumberHistory's content, (SwipeRefreshLayout root, RecyclerView content).
 */
public final class ActivityCacheBinding {
    /** NumberHistory: the CoordinatorLayout (tag 6) or the SwipeRefreshLayout (tag 9). */
    public final Object root;
    /** NumberHistory: the content holder (tag 6) or the list (tag 9). */
    public final Object content;

    /**
     * The caller must pass root and content from the layout that matches the tag.
     */
    public ActivityCacheBinding(Object root, int tag, Object content) {
        this.root = root;
        this.content = content;
    }
}
