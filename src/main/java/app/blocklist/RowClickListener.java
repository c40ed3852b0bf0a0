/*
 * Click handler the adapter attaches to a block-list row and its parts, each instance tied to one
 * holder and one entry. Every branch of onClick does the same thing, opening the holder's popup
 * menu anchored to the clicked view, so the action code changes no behavior.
 */
package app.blocklist;

import android.view.View;

import app.db.BlockEntry;

/**
 * Handling a click on any element inside list
 */
public final class RowClickListener implements View.OnClickListener {
  public final BlockListViewHolder holder;

  public final BlockEntry entry;

  /**
   * Code set by the adapter: 0 for the whole row, 1 the more button, 2 the phone, 3 the name, 4
   * the action button; values outside these fall to the default branch.
   */
  public final int action;

  public RowClickListener(final BlockListViewHolder blockListViewHolder,
      final BlockEntry blockEntry, final int action) {
    this.action = action;
    this.holder = blockListViewHolder;
    this.entry = blockEntry;
  }

  @Override
  public final void onClick(final View view) {
    // The popup is anchored to the view that was clicked, so it opens next to whichever part of
    // the row was tapped.
    switch (action) {
      case 1: {
        final BlockListViewHolder this$0 = this.holder;
        v8.e_2.f("this$0", this$0);
        BlockEntry entry = this.entry;
        v8.e_2.f("$bw", entry);
        v8.e_2.e("it", view);
        this$0.showPopupMenu(view, entry);
      }
        break;
      case 3: {
        final BlockListViewHolder this$0 = this.holder;
        v8.e_2.f("this$0", this$0);
        final BlockEntry entry = this.entry;
        v8.e_2.f("$bw", entry);
        v8.e_2.e("it", view);
        this$0.showPopupMenu(view, entry);
      }
        break;
      case 4: {
        final BlockListViewHolder this$0 = this.holder;
        v8.e_2.f("this$0", this$0);
        final BlockEntry entry = this.entry;
        v8.e_2.f("$bw", entry);
        v8.e_2.e("it", view);
        this$0.showPopupMenu(view, entry);
      }
        break;
      case 2: {
        final BlockListViewHolder this$0 = this.holder;
        v8.e_2.f("this$0", this$0);
        final BlockEntry entry = this.entry;
        v8.e_2.f("$bw", entry);
        v8.e_2.e("it", view);
        this$0.showPopupMenu(view, entry);
      }
        break;
      default: {
        final BlockListViewHolder this$0 = this.holder;
        v8.e_2.f("this$0", this$0);
        final BlockEntry entry = this.entry;
        v8.e_2.f("$bw", entry);
        v8.e_2.e("it", view);
        this$0.showPopupMenu(view, entry);
      }
        break;
    }
  }
}
