package callbacks;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/**
 * Merged callbacks; index 15 is BillingListener's purchases query on connecting, which only logs
 * what Google Play holds (the licence is marked by the subscription check, see RefreshPurchasesListener index 19).
 */
public final class CallbackGroup implements PurchasesResponseListener {
    public final int index;

    public CallbackGroup(int index) {
        this.index = index;
    }

    @Override
    public void onQueryPurchasesResponse(c7.a_2 billingResult, List<Purchase> purchases) {
        // Only field b of the result and the purchase count are logged. An empty list logs 0, and
        // nothing is stored or changed here.
        Log.d("Callfilter__", "Purchases: " + billingResult.b + ", " + purchases.size());
    }
}
