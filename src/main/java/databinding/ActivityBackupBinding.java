package databinding;

/**
 * Merged view-binding holder of three views and a tag (the tag names the screen).
 * Tag 14: BlackList's layout, (CoordinatorLayout root, content holder, Toolbar view).
 * Tag 18: SubscriptionManagerActivity, (root, contentSm, toolbar).
 * Tag 22: BlackList's content, (SwipeRefreshLayout root, TextView content, RecyclerView view).
 */
public final class ActivityBackupBinding {
    /** BlackList, SubscriptionManagerActivity: the root of the layout or of the content block. */
    public final Object root;
    /** BlackList: the content holder (tag 14) or the empty-list text (tag 22). */
    public final Object content;
    /** BlackList: the toolbar (tag 14) or the list (tag 22). */
    public final Object view;
    /** SubscriptionManagerActivity: the content binding. */
    public final Object contentSm;
    /** SubscriptionManagerActivity: the toolbar. */
    public final Object toolbar;
    public final int tag;

    /**
     * contentSm and toolbar alias content and view. Both pairs are filled from the same second and
     * third arguments, so either name reads the same object.
     */
    public ActivityBackupBinding(Object first, Object second, Object third, int tag) {
        this.root = first;
        this.content = second;
        this.view = third;
        this.contentSm = second;
        this.toolbar = third;
        this.tag = tag;
    }
}
