/*
 * Binds either block-list entries or call-log records into RecyclerView rows, with the mode fixed
 * by which constructor runs. onCreateViewHolder builds the holder for that mode, and
 * onBindViewHolder casts both holder and item to the same mode's types, so one adapter never mixes
 * the two kinds. Block rows get a phone, a name, a status icon and click listeners that open the
 * row's popup menu. Call rows get a type icon and a date rewritten either to a localized
 * today/yesterday label plus time or to a fully formatted timestamp.
 */
package app.blocklist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calls.CallRecordViewHolder;

import callfilter.app.R;

import app.db.BlockEntry;
import app.db.CallRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for fill DB data to RecyclerView holder
 */

public final class BlockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Raw list held by reference from the caller; every element must be a BlockEntry in mode 0 or a
   * CallRecord in mode 1, or the casts in onBindViewHolder fail.
   */
  public List items;
  /**
   * Mode chosen by the constructor, 0 for block entries and 1 for call records; it is the only
   * switch the adapter uses, and the per-item view type RecyclerView passes in is ignored.
   */
  public final int viewType;

  /**
   * Java picks a constructor by the argument's static type, so a list declared as List lands here
   * (mode 0) even if it is an ArrayList at runtime, while a variable declared as ArrayList selects
   * the other constructor.
   */
  public BlockListAdapter(List list) {
    viewType = 0;
    v8.e_2.f("list", list);
    this.items = list;
  }

  /**
   * Mode 1, call records; unlike the other constructor, the list passes through no check before it
   * is stored.
   */
  public BlockListAdapter(ArrayList items) {
    viewType = 1;
    this.items = items;
  }

  @Override
  public final int getItemCount() {
    // Both modes count the same way, and a null list throws here.
    switch (viewType) {
      case 0: return items.size();
      default:  return items.size();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    switch (viewType) {
      case 0: {
        BlockListViewHolder holder = (BlockListViewHolder) viewHolder;
        BlockEntry bw = (BlockEntry) items.get(position);
        v8.e_2.f("bw", bw);
        TextView textView = holder.phoneView;
        if (textView != null) {
          textView.setText(bw.phone);
        }
        // The context comes from the phone view, so if the layout lacks that view there is no
        // context, and the placeholder name and long-click handler go without it.
        Context context = null;
        if (textView != null) {
          context = textView.getContext();
        }
        // An empty name is shown as the placeholder; the entry keeps its empty name, so the
        // edit form does not get the placeholder as the name.
        String shownName = bw.name;
        if (v8.e_2.a(bw.name, "") && context != null) {
          String string = context.getString(R.string.sBwNameNotDef);
          v8.e_2.e(
                  "context.getString(R.string.sBwNameNotDef)", string);
          shownName = string;
        }
        TextView textView2 = holder.nameView;
        if (textView2 != null) {
          textView2.setText(shownName);
        }
        ImageView imageView = holder.statusIcon;
        int i3 = bw.type;
        // Type 1 gets the negative icon and type 2 the positive one; any other value leaves
        // whatever image the recycled view already shows.
        if (i3 != 1) {
          if (i3 == 2 && imageView != null) {
            imageView.setImageResource(R.drawable.ic_positive);
          }
        } else if (imageView != null) {
          imageView.setImageResource(R.drawable.ic_negative);
        }
        // Each listener carries an action code, from 0 for the whole row to 4 for the button;
        // RowClickListener opens the same popup for every code.
        holder.itemView.setOnClickListener(new RowClickListener(holder, bw, 0));
        ImageButton imageButton = holder.moreButton;
        if (imageButton != null) {
          imageButton.setOnClickListener(new RowClickListener(holder, bw, 1));
        }
        if (textView != null) {
          textView.setOnClickListener(new RowClickListener(holder, bw, 2));
        }
        if (textView2 != null) {
          textView2.setOnClickListener(new RowClickListener(holder, bw, 3));
        }
        Button button = holder.actionButton;
        if (button != null) {
          button.setOnClickListener(new RowClickListener(holder, bw, 4));
        }
        holder.itemView.setOnLongClickListener(new RowLongClickListener(holder, context, 0));
      } break;
    default: {
      CallRecordViewHolder holder2 = (CallRecordViewHolder) viewHolder;
      CallRecord phoneClass = (CallRecord) items.get(position);
      v8.e_2.f("phoneClass", phoneClass);
      String str = phoneClass.type;
      final ImageView imageView2 = holder2.typeIcon;
      // Types "0" and "3" show a question mark, "1" and "2" the negative icon, "4" to "6" the
      // positive icon, and other strings keep the previous image; a null type throws, since a
      // String switch calls hashCode.
      switch (str) {
        case "0":
        case "3":
          if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.ic_question);
          }
          break;
        case "1":
        case "2":
          if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.ic_negative);
          }
          break;
        case "4":
        case "5":
        case "6":
          if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.ic_positive);
          }
          break;
        default:
          break;
      }
      TextView textView3 = holder2.phoneView;
      if (textView3 != null) {
        textView3.setText(phoneClass.phone);
      }
      Context context2 = null;
      if (textView3 != null) {
        context2 = textView3.getContext();
      }
      // Without a context both labels stay empty, and only the context-free steps of the date code
      // below take effect.
      String todayText = "";
      if (context2 == null || (todayText = context2.getString(R.string.sRecentToday)) == null) {
        todayText = "";
      }
      String yesterdayText = "";
      if (context2 != null) {
        String yesterdayTextLocal = context2.getString(R.string.sRecentYesterday);
        if (yesterdayTextLocal != null) {
          yesterdayText = yesterdayTextLocal;
        }
      }
      SimpleDateFormat inputFormat = new SimpleDateFormat("dd.MM.yyyy H:mm", Locale.getDefault());
      Date parseDate;
      // The holder's raw today/yesterday markers in the stored date are replaced by localized
      // labels plus a comma; comparing the result with the original later shows whether either
      // marker was present.
      String dateStrNew = phoneClass.date.replace(holder2.todayLabel, todayText.concat(","));
      dateStrNew = dateStrNew.replace(holder2.yesterdayLabel, yesterdayText.concat(","));
      try {
        // Parsing uses the original string, not the relabelled one; SimpleDateFormat reads from
        // the start and ignores trailing text, so the stored date must begin as day.month.year
        // hour:minutes, or the ParseException is rethrown unchecked and escapes onBindViewHolder.
        parseDate = inputFormat.parse(phoneClass.date);
      } catch (ParseException parseException) {
        throw sneakyThrow(parseException);
      }
      // No marker found: the whole timestamp is reformatted with the localized dateTimeFormat
      // pattern.
      if (dateStrNew.equals(phoneClass.date)) {
        if (context2 != null) {
          String outputFormat = context2.getString(R.string.dateTimeFormat);
          SimpleDateFormat sdfOutput = new SimpleDateFormat(outputFormat, Locale.getDefault());
          String formatted = sdfOutput.format(parseDate != null ? parseDate : new Date());
          v8.e_2.e(
                  "SimpleDateFormat(context\u2026format(dateObj ?: Date())", formatted);
          dateStrNew = formatted;
        }
      } else {
        // A marker was found: the text becomes the label, a comma and only the time, so with a
        // label Today and a timeFormat of H:mm, a call at 9:07 shows "Today, 9:07".
        if (dateStrNew.contains(todayText) && context2 != null) {
          String timeTemplate = context2.getString(R.string.timeFormat);
          SimpleDateFormat sdfTime = new SimpleDateFormat(timeTemplate, Locale.getDefault());
          dateStrNew = todayText + ", " +
                  sdfTime.format(parseDate != null ? parseDate : new Date());
        }

        // This check runs after the today branch, so when both labels appear the yesterday form
        // wins.
        if (dateStrNew.contains(yesterdayText) && context2 != null) {
          String timeTemplate2 = context2.getString(R.string.timeFormat);
          SimpleDateFormat sdfTime2 = new SimpleDateFormat(timeTemplate2, Locale.getDefault());
          dateStrNew = yesterdayText + ", " +
                  sdfTime2.format(parseDate != null ? parseDate : new Date());
        }
      }

      TextView textView4 = holder2.dateView;
      if (textView4 != null) {
        textView4.setText(dateStrNew);
      }
    }
      break;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
    // Both branches ignore itemViewType and follow the adapter-wide mode, which keeps holder types
    // in line with the casts in onBindViewHolder.
    switch (viewType) {
      case 0: {
        v8.e_2.f("parent", viewGroup);
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        v8.e_2.e("inflater", from);
        return new BlockListViewHolder(from, viewGroup, this);
      }
      default: {
        v8.e_2.f("parent", viewGroup);
        LayoutInflater layout = LayoutInflater.from(viewGroup.getContext());
        v8.e_2.e("inflater", layout);
        return new CallRecordViewHolder(layout, viewGroup, this);
      }
    }
  }

  // Lets a checked exception leave a method that does not declare it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // Generics are erased, so this cast is unchecked and the original exception is thrown as it
    // is; the RuntimeException return type only lets callers write throw sneakyThrow(e) so the
    // compiler sees that path end.
    throw (T) throwable;
  }
}
