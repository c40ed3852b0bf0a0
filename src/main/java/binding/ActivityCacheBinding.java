package binding;

/** Merged view-binding holder: a root and its content binding. Tag 1: CoinActivity (CoordinatorLayout, y_2). */
public final class ActivityCacheBinding {
    public final Object root;
    public final Object content;
    public final int tag;

    public ActivityCacheBinding(Object root, int tag, Object content) {
        this.root = root;
        this.content = content;
        this.tag = tag;
    }
}
