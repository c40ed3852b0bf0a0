package bindings;

/** Merged view-binding holder of three views. Tag 21: addReview_final's content (button8, editText, switchIsHuman). */
public final class ActivityBackupBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int tag;

    public ActivityBackupBinding(Object first, Object second, Object third, int tag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.tag = tag;
    }
}
