package calls;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.blocklist.BlockListAdapter;
import callfilter.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One call-history row (NumberHistory, through BlockListAdapter's call-record rows). The labels
 * are today's and yesterday's dates as the stored dates begin ("dd.MM.yyyy"), which the adapter
 * replaces by the words for today and yesterday.
 */
public final class CallRecordViewHolder extends RecyclerView.ViewHolder {
    public final BlockListAdapter adapter;
    public final ImageView typeIcon;
    public final TextView phoneView;
    public final TextView dateView;
    public final String todayLabel;
    public final String yesterdayLabel;

    public CallRecordViewHolder(LayoutInflater inflater, ViewGroup parent, BlockListAdapter adapter) {
        super(inflater.inflate(R.layout.history_row, parent, false));
        this.adapter = adapter;
        this.typeIcon = itemView.findViewById(R.id.imageView_type);
        this.phoneView = itemView.findViewById(R.id.textView_phone);
        this.dateView = itemView.findViewById(R.id.textView_date);
        // The pattern is fixed, so the labels have the same shape as the stored dates they are
        // compared with.
        SimpleDateFormat day = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        // Labels are computed once per holder. A holder made before midnight keeps the previous
        // day's labels.
        long now = System.currentTimeMillis();
        this.todayLabel = day.format(new Date(now));
        // Exactly 24 hours back. Just past midnight after a day shortened by a clock change, this
        // gives the date two days back.
        this.yesterdayLabel = day.format(new Date(now - 86400000L));
    }
}
