package androidx.fragment.app;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import app.subscription.CallFilterHelper;
import callfilter.app.CoinActivity;

/**
 * Merged listeners; each index is one host's callback. Index 25 is the listener
 * CallFilterHelper.initMessaging adds to the messaging token task, which never completes here.
 */
public final class RefreshPurchasesListener implements SwipeRefreshLayout.OnRefreshListener, PurchasesResponseListener,
        OnCompleteListener<String> {
    public final int index;
    public final Object host;

    /** 25: CallFilterHelper.initMessaging. */
    public RefreshPurchasesListener(int index) {
        // The host stays null, so only the index 25 callback may run; onRefresh and
        // onQueryPurchasesResponse would throw on it.
        this(index, null);
    }

    /** 10: CoinActivity (pull to refresh); 19: the subscription check (app.callfilter.checkSubscription, host = Context). */
    public RefreshPurchasesListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    /** 10: CoinActivity reloads the saved order id. */
    @Override
    public void onRefresh() {
        // Only valid for index 10. Any other host makes this cast throw ClassCastException.
        CoinActivity coinActivity = (CoinActivity) host;
        coinActivity.loadSavedCoin();
        ((SwipeRefreshLayout) coinActivity.contentBinding.e).setRefreshing(false);
    }

    /** 19: a subscription Google Play holds is marked and sent to the licence check. */
    @Override
    public void onQueryPurchasesResponse(c7.a_2 billingResult, List<Purchase> purchases) {
        // Any nonzero b records none of the purchases.
        if (billingResult.b != 0) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Each purchase gets its own helper of kind 10, which keeps the given context. An
            // empty list records nothing.
            new CallFilterHelper((Context) host, 10).markSubscribed(purchase.getPurchaseToken(), purchase.getOrderId());
        }
    }

    /** 25: the messaging token; not called here, as no messaging service answers. */
    @Override
    public void onComplete(Task<String> task) {
    }
}
