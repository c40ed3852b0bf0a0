package bindings;

/**
 * Merged view-binding holder of three parts and a kind (the kind names the screen):
 * 19 UnsafeSettings (root, content, toolbar), 20 addBWActivity's content (buttonAdd, editTextName,
 * editTextPhone), 21 addReview_final's content (button8, editText, switchIsHuman).
 */
public final class ActivityBackupBinding {
    /** UnsafeSettings: the CoordinatorLayout root; addReview_final: button8. */
    public final Object first;
    /** UnsafeSettings: the content binding (datepicker.ContentUnsafeBinding); addReview_final: editText. */
    public final Object second;
    /** UnsafeSettings: the Toolbar; addReview_final: switchIsHuman. */
    public final Object third;
    /** addBWActivity: the add/edit button. */
    public final Object button;
    /** addBWActivity: the name field. */
    public final Object editTextName;
    /** addBWActivity: the phone field. */
    public final Object editTextPhone;
    /**
     * 19 and 21 read first, second and third, while 20 reads button and the two fields.
     */
    public final int kind;

    public ActivityBackupBinding(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        // These names alias the same three parts, so button is first, editTextName second and
        // editTextPhone third.
        this.button = first;
        this.editTextName = second;
        this.editTextPhone = third;
        this.kind = kind;
    }
}
