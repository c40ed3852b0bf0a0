package databinding;

/** Merged view-binding holder of three parts. Tag 18: SubscriptionManagerActivity (root, contentSm, toolbar). */
public final class ActivityBackupBinding {
    public final Object root;
    public final Object contentSm;
    public final Object toolbar;
    public final int tag;

    public ActivityBackupBinding(Object root, Object contentSm, Object toolbar, int tag) {
        this.root = root;
        this.contentSm = contentSm;
        this.toolbar = toolbar;
        this.tag = tag;
    }
}
