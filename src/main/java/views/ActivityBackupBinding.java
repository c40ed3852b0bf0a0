package views;

/** View holder for screens bound by hand; the fields are read through casts. */
public final class ActivityBackupBinding {
    /** CallActivity (tag 15): ConstraintLayout root of activity_call. */
    public final Object root;
    /** CallActivity (tag 15): the answer Button. */
    public final Object answer;
    /** CallActivity (tag 15): the hangup Button. */
    public final Object hangup;

    /** CallActivity: (root, answer, hangup, 15). */
    public ActivityBackupBinding(Object root, Object answer, Object hangup, int tag) {
        this.root = root;
        this.answer = answer;
        this.hangup = hangup;
    }
}
