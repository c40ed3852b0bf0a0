/*
 * Answers a swipe-to-refresh by rebuilding a call list's adapter from the cache and then stopping
 * the spinner. The index selects the host. Index 5 treats host as NumberHistory and value as a Ref
 * holding the phone. Any other index treats host as RecentFragment and value as a Ref holding the
 * mode int. host, value and index must agree, since each branch casts without checking.
 */
package f3;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.blocklist.BlockListAdapter;
import app.db.CallsCacheHelper;
import callfilter.app.MainActivity;
import callfilter.app.ui.recent.NumberHistory;
import callfilter.app.ui.recent.RecentFragment;
import kotlin.jvm.internal.Ref;
import s2.RecentCallsAdapter;

/**
 * Swipe-to-refresh of the call lists: 5 reloads NumberHistory's rows for its number, 6 reloads
 * the Recent tab in its mode (1 normal, 2 compact) and its empty state. The spinner stops after.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object host;
    public final CallsCacheHelper cache;
    public final Object value;
    public final int index;

    public RefreshListener(Object host, CallsCacheHelper cache, Object value, int index) {
        this.host = host;
        this.cache = cache;
        this.value = value;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRefresh() {
        switch (index) {
            case 5: {
                NumberHistory history = (NumberHistory) host;
                // The phone is read from the Ref on each refresh, so a value written into the same
                // Ref after construction is the one used for the query.
                String phone = ((Ref.ObjectRef<String>) value).element;
                ((RecyclerView) history.contentBinding.content).setAdapter(new BlockListAdapter(cache.getRecentCallsByPhone(phone)));
                ((SwipeRefreshLayout) history.contentBinding.root).setRefreshing(false);
                break;
            }
            default: {
                RecentFragment fragment = (RecentFragment) host;
                // The mode is likewise read at refresh time, so a mode changed through the shared
                // IntRef after construction takes effect on the next swipe.
                int mode = ((Ref.IntRef) value).element;
                ((RecyclerView) fragment.binding.recentList).setAdapter(
                        new RecentCallsAdapter(cache.getRecentCalls(mode), (MainActivity) fragment.requireActivity()));
                // Runs after the new adapter is set, and the spinner is stopped only after that.
                fragment.updateEmptyState();
                ((SwipeRefreshLayout) fragment.binding.swipeRefresh).setRefreshing(false);
                break;
            }
        }
    }
}
