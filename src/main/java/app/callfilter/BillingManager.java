package app.callfilter;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.c_2;

import app.measurement.ChannelTask;

/**
 * The status screen's database updater. This branch (review) writes only the smallest frame of it
 * (constructor and fields, owned by the status area) plus the billing members below.
 */
public final class BillingManager {
    public final Context context;
    public final Activity activity;
    public final Object binding;

    public BillingManager(Context context, Activity activity, Object binding) {
        this.context = context;
        this.activity = activity;
        this.binding = binding;
    }

    // ---- Billing members (subscription check, app.callfilter.checkSubscription) ----

    /** The Play Billing client of the subscription check, built on its first run. */
    public c_2 billingClient;

    /** Connects the check's client again when it is not ready. */
    public void initialize(Context c) {
        if (billingClient != null && !billingClient.b()) {
            billingClient.d(new ChannelTask(this));
        }
    }

    // ---- end of billing members ----
}
