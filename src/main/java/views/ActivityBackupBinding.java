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
    /** HelpPrivacy: button23, on to the default-app help. */
    public final Object nextButton;
    /** HelpPrivacy: textView3, the privacy link. */
    public final Object privacyLink;
    /** HelpPrivacy: textView5, the rules link. */
    public final Object rulesLink;
    public final int kind;

    /**
     * Each argument fills two fields, one per screen, and only the pair matching kind is
     * meaningful. With kind 23, read nextButton, privacyLink and rulesLink.
     */
    public ActivityBackupBinding(Object first, Object second, Object third, int kind) {
        this.root = first;
        this.answer = second;
        this.hangup = third;
        this.nextButton = first;
        this.privacyLink = second;
        this.rulesLink = third;
        this.kind = kind;
    }
}
