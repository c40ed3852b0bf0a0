package views;

/** Merged view-binding holder with three parts; the kind tells the screens apart: 23 HelpPrivacy. */
public final class ActivityBackupBinding {
    /** HelpPrivacy: button23. */
    public final Object buttonAppCallList;
    /** HelpPrivacy: textView3. */
    public final Object tvMiscallsHelper;
    /** HelpPrivacy: textView5. */
    public final Object tvDefinitionLogFile;
    public final int kind;

    /** (button23, textView3, textView5, 23): HelpPrivacy's content. */
    public ActivityBackupBinding(Object buttonAppCallList, Object tvMiscallsHelper, Object tvDefinitionLogFile, int kind) {
        this.buttonAppCallList = buttonAppCallList;
        this.tvMiscallsHelper = tvMiscallsHelper;
        this.tvDefinitionLogFile = tvDefinitionLogFile;
        this.kind = kind;
    }
}
