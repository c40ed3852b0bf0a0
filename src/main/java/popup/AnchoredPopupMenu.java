package popup;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;

import menuview.PopupHelper;

/**
 * A popup menu anchored at a view (BlockListViewHolder's row menu), as AppCompat's PopupMenu
 * builds it: a menu, the helper that shows it, and the listener that gets the chosen item.
 */
public final class AnchoredPopupMenu {
    public final Context context;
    public final MenuBuilder menu;
    public final PopupHelper helper;
    /**
     * This is set after construction, and until then every selection is reported as not handled.
     */
    public PopupMenu.OnMenuItemClickListener itemClickListener;

    public AnchoredPopupMenu(Context context, View anchor) {
        this.context = context;
        this.menu = new MenuBuilder(context);
        this.menu.setCallback(new MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
                // A missing listener returns false, so the menu treats the item as not handled.
                return itemClickListener != null && itemClickListener.onMenuItemClick(item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menuBuilder) {
            }
        });
        this.helper = new PopupHelper(context, menu, anchor);
    }
}
