package views;

/**
 * Merged view-binding holder with three parts, read through casts; the kind tells the screens
 * apart: 15 CallActivity (root, answer, hangup), 23 HelpPrivacy (button23, textView3, textView5).
 */
public final class ActivityBackupBinding {
    /** CallActivity: ConstraintLayout root of activity_call. */
    public final Object root;
    /** CallActivity: the answer Button. */
    public final Object answer;
    /** CallActivity: the hangup Button. */
    public final Object hangup;
    /** HelpPrivacy: button23. */
    public final Object buttonAppCallList;
    /** HelpPrivacy: textView3. */
    public final Object tvMiscallsHelper;
    /** HelpPrivacy: textView5. */
    public final Object tvDefinitionLogFile;
    public final int kind;

    public ActivityBackupBinding(Object first, Object second, Object third, int kind) {
        this.root = first;
        this.answer = second;
        this.hangup = third;
        this.buttonAppCallList = first;
        this.tvMiscallsHelper = second;
        this.tvDefinitionLogFile = third;
        this.kind = kind;
    }
}
