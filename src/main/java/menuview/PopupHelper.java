package menuview;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/** Shows a popup menu at its anchor (BlockListViewHolder's row menu): AppCompat's MenuPopupHelper. */
public final class PopupHelper extends MenuPopupHelper {
    public final View anchor;

    public PopupHelper(Context context, MenuBuilder menu, View anchor) {
        super(context, menu, anchor);
        this.anchor = anchor;
    }

    /** Shows at the anchor, or at the offsets when useOffsets is set. */
    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // x and y count only when useOffsets is set; otherwise the menu shows at the default
        // anchor position.
        if (useOffsets) {
            show(x, y);
        } else {
            show();
        }
    }
}
