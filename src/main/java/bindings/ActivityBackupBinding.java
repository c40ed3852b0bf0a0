package bindings;

/**
 * Merged view-binding holder of three views and a tag (the tag names the screen).
 * Tag 20: addBWActivity's content, (buttonAdd, editTextName, editTextPhone).
 */
public final class ActivityBackupBinding {
    /** addBWActivity: the add/edit button. */
    public final Object button;
    /** addBWActivity: the name field. */
    public final Object editTextName;
    /** addBWActivity: the phone field. */
    public final Object editTextPhone;

    public ActivityBackupBinding(Object first, Object second, Object third, int tag) {
        this.button = first;
        this.editTextName = second;
        this.editTextPhone = third;
    }
}
