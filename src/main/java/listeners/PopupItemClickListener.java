package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.blocklist.BlockListViewHolder;
import app.db.BlockEntry;
import app.db.CallsCacheHelper;
import callfilter.app.R;
import callfilter.app.ui.bwlist.addBWActivity;

/**
 * The row menu (bl_list_menu) of a black or white list entry: edit opens the form in edit mode,
 * delete removes the entry from bwDB and from the shown list. Index 4 is BlockListViewHolder's menu.
 */
public final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final View view;
    public final BlockListViewHolder holder;
    public final BlockEntry entry;
    public final int index;

    public PopupItemClickListener(View view, BlockListViewHolder holder, BlockEntry entry, int index) {
        this.view = view;
        this.holder = holder;
        this.entry = entry;
        this.index = index;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Context context = view.getContext();
        int id = item.getItemId();
        if (id == R.id.edit) {
            Intent intent = new Intent(context, addBWActivity.class);
            // These extras open the form in edit mode, with this entry's fields filled in.
            intent.putExtra("edit", true);
            intent.putExtra("phone", entry.phone);
            intent.putExtra("name", entry.name);
            intent.putExtra("type", entry.type);
            context.startActivity(intent);
            return true;
        }
        if (id == R.id.delete) {
            new CallsCacheHelper(context, 1).deleteFromBlacklist(entry.phone);
            // The entry is also removed from the adapter's list, so the row goes away without
            // reloading bwDB.
            holder.adapter.items.remove(entry);
            // This is a full refresh, because the removed position is not tracked.
            holder.adapter.notifyDataSetChanged();
            return true;
        }
        // Returning false leaves other items to the menu's default handling.
        return false;
    }
}
