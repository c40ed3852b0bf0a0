package bindings;

/** Merged view-binding holder of two views. Tag 8: addReview_question's content (button14, button15). */
public final class ActivityCacheBinding {
    public final Object first;
    public final Object second;
    public final int tag;

    /**
     * Argument order is first, tag, second; the tag sits between the two views and is kept as
     * given.
     */
    public ActivityCacheBinding(Object first, int tag, Object second) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }
}
