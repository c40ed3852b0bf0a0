/*
 * Holds the views of one block-list row and opens that row's popup menu. The adapter creates it in
 * mode 0 and binds each entry into its public view fields, and RowClickListener calls
 * showPopupMenu with the clicked view and the row's entry.
 */
package app.blocklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import callfilter.app.R;

import app.db.BlockEntry;

import listeners.PopupItemClickListener;

import androidx.appcompat.view.SupportMenuInflater;

import menuview.PopupHelper;

import popup.AnchoredPopupMenu;

public final class BlockListViewHolder extends RecyclerView.ViewHolder {

  public final BlockListAdapter adapter;
  public final TextView phoneView;
  public final TextView nameView;
  public final ImageView statusIcon;
  public final ImageButton moreButton;
  public final Button actionButton;

  public BlockListViewHolder(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final BlockListAdapter adapter) {
    // The row is inflated without attaching it, as RecyclerView requires; the parent only supplies
    // layout params.
    super(layoutInflater.inflate(R.layout.bw_row, viewGroup, false));
    v8.e_2.f("parent", viewGroup);
    v8.e_2.f("adapter", adapter);
    this.adapter = adapter;
    final View itemView = this.itemView;
    // findViewById returns null when an id is missing from the layout, which is why every user of
    // these fields checks for null.
    this.phoneView = (TextView)itemView.findViewById(R.id.textView_phone);
    this.nameView = (TextView)itemView.findViewById(R.id.textView_name);
    this.statusIcon = (ImageView)itemView.findViewById(R.id.imageView_status);
    this.moreButton = (ImageButton)itemView.findViewById(R.id.imageButton);
    this.actionButton = (Button)itemView.findViewById(R.id.button);
  }

  /**
   * The context is taken from moreButton even when another view is the anchor, so without that
   * button no popup appears at all; the menu's item listener gets the anchor, this holder, the
   * entry and code 4.
   */
  public final void showPopupMenu(final View view, final BlockEntry blockEntry) {
    final ImageButton moreButton = this.moreButton;
    Context context = null;
    if (moreButton != null) {
      context = moreButton.getContext();
    }
    AnchoredPopupMenu popup = null;
    if (context != null) {
      popup = new AnchoredPopupMenu(context, view);
    }
    if (popup != null) {
      new SupportMenuInflater(popup.context).inflate(R.menu.bl_list_menu, popup.menu);
    }
    if (popup != null) {
      popup.itemClickListener = new PopupItemClickListener(view, this,
          blockEntry, 4);
    }
    if (popup != null) {
      final PopupHelper helper = popup.helper;
      // A popup already on screen is left alone rather than shown a second time.
      if (!helper.isShowing()) {
        if (helper.anchor == null) {
          throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        helper.show(0, 0, false, false);
      }
    }
  }
}
