/*
 * Answers a long press on a row by reading the holder's phone text view and placing its text on
 * the system clipboard as plain text labelled "phone".
 */
package app.blocklist;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

/**
 * Long press on a block-list row (index 0, set by BlockListAdapter): copies the row's number to
 * the clipboard.
 */
public final class RowLongClickListener implements View.OnLongClickListener {
    public final BlockListViewHolder holder;
    public final Context context;
    public final int index;

    public RowLongClickListener(BlockListViewHolder holder, Context context, int index) {
        this.holder = holder;
        this.context = context;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns false, leaving the press unconsumed, when no context or no phone view is bound;
        // returning true after copying marks the long press as handled.
        if (context == null || holder.phoneView == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("phone", holder.phoneView.getText()));
        return true;
    }
}
