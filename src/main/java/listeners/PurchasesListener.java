package listeners;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import app.subscription.CallFilterHelper;

/**
 * Purchases made by a billing flow (index 9: BillingHelper2 and the subscription check): each one
 * is marked subscribed and sent to the licence check.
 */
public final class PurchasesListener implements PurchasesUpdatedListener {
    public final Object instance;
    public final int index;
    public final Context context;

    public PurchasesListener(Object instance, int index, Context context) {
        this.instance = instance;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onPurchasesUpdated(c7.a_2 billingResult, List<Purchase> purchases) {
        Log.d("Callfilter__", "Purchases updated: " + billingResult.b);
        // Only a result whose b is 0, with a non-null list, marks purchases; anything else is only
        // logged.
        if (billingResult.b != 0 || purchases == null) {
            return;
        }
        // Each purchase gets its own helper and its own call, in list order.
        for (Purchase purchase : purchases) {
            new CallFilterHelper(context, 10).markSubscribed(purchase.getPurchaseToken(), purchase.getOrderId());
        }
    }
}
