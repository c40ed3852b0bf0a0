package binding;

import android.widget.Button;
import android.widget.TextView;

/** Binding of a help page's content: its button and its link text. */
public final class ContentCacheBinding {
    /** The button that opens the privacy page (HelpDefaultApp10 button24, HelpDefaultApp79 button25). */
    public final Button privacyButton;
    /** The text that records the agreement (HelpDefaultApp10 textView7, HelpDefaultApp79 textView9). */
    public final TextView agreeText;

    /** HelpDefaultApp10, HelpDefaultApp79. */
    public ContentCacheBinding(Button privacyButton, TextView agreeText) {
        // Both pages use these shared field names for their differing ids, passed button first,
        // then text.
        this.privacyButton = privacyButton;
        this.agreeText = agreeText;
    }
}
