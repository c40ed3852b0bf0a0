/*
 * Logs each billing setup result by its response code and, on disconnect, starts a new connection
 * with itself as the listener.
 */
package app.measurement;

import android.util.Log;

import com.android.billingclient.api.d_2;

import app.callfilter.BillingManager;

/** The billing connection listener of the subscription check (app.callfilter.checkSubscription). */
public final class ChannelTask implements d_2 {
    public final BillingManager instance;

    public ChannelTask(BillingManager instance) {
        this.instance = instance;
    }

    @Override
    public void b(c7.a_2 billingResult) {
        Log.d("Callfilter__", "Billing setup: " + billingResult.b);
    }

    /** Reconnects, as BillingListener does. */
    @Override
    public void l() {
        // Skipped while the manager has no billing client yet, so nothing is retried then.
        if (instance.billingClient != null) {
            instance.billingClient.d(this);
        }
    }
}
