/*
 * Adapts a list of call records to recent_row rows, keeping the caller's list itself rather than a
 * copy. Each bound row shows the record's phone, company and date, and a tap opens the number
 * history for that phone.
 */
package s2;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.CallRecord;
import callfilter.app.MainActivity;
import callfilter.app.R;
import callfilter.app.ui.recent.NumberHistory;

import java.util.ArrayList;

/**
 * The Recent tab's rows (CallRecord, newest first, as CallsCacheHelper.getRecentCalls gives them):
 * number, name and date. A tap opens that number's history (NumberHistory, extra "phone").
 */
public final class RecentCallsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list; every element must be a CallRecord, because onBindViewHolder casts it.
     */
    public final ArrayList items;
    public final MainActivity activity;

    public RecentCallsAdapter(ArrayList items, MainActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_row, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. The row's
        // views are looked up by id at each bind instead of being cached.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CallRecord call = (CallRecord) items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.textView_phone)).setText(call.phone);
        ((TextView) row.findViewById(R.id.textView_name)).setText(call.company);
        ((TextView) row.findViewById(R.id.textView_date)).setText(call.date);
        // A fresh listener is set on every bind, so a recycled row opens the number of the record
        // it now shows.
        row.setOnClickListener(view -> activity.startActivity(
                new Intent(activity, NumberHistory.class).putExtra("phone", call.phone)));
    }
}
