package bindings;

/** Merged view-binding holder with three parts; the kind tells the screens apart: 19 UnsafeSettings. */
public final class ActivityBackupBinding {
    /** UnsafeSettings: the CoordinatorLayout root. */
    public final Object first;
    /** UnsafeSettings: the content binding (datepicker.c_2). */
    public final Object second;
    /** UnsafeSettings: the Toolbar. */
    public final Object third;
    public final int kind;

    /** (root, content, toolbar, 19): UnsafeSettings. */
    public ActivityBackupBinding(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
