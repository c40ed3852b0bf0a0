package databinding;

import android.widget.Button;
import android.widget.TextView;

/** CacheManagement's content: the button (button37) and the list of cached numbers. */
public final class ContentCacheBinding {
    public final Button button;
    public final TextView cachePhoneList;

    /**
     * Stored as given, with no lookup or null check.
     */
    public ContentCacheBinding(Button button, TextView cachePhoneList) {
        this.button = button;
        this.cachePhoneList = cachePhoneList;
    }
}
