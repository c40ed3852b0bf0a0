package binding;

import android.widget.Button;
import android.widget.TextView;

/** Binding of a help page's content: its button and its link text. */
public final class ContentCacheBinding {
    /** The button (HelpDefaultApp10 button24, HelpDefaultApp79 button25). */
    public final Button definition;
    /** The link text (HelpDefaultApp10 textView7, HelpDefaultApp79 textView9). */
    public final TextView listDescription;

    /** HelpDefaultApp10, HelpDefaultApp79. */
    public ContentCacheBinding(Button definition, TextView listDescription) {
        this.definition = definition;
        this.listDescription = listDescription;
    }
}
