package menuview;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** The menu of a popup (BlockListViewHolder's row menu): AppCompat's MenuBuilder. */
public final class MenuModel extends MenuBuilder {
    public MenuModel(Context context) {
        super(context);
    }
}
