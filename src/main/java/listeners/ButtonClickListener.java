/*
 * Dispatches taps on the subscription manager's buttons by the index given at construction.
 * Indexes 0 and 1 each open another screen, and any other index starts a licence check with the
 * saved token and order.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.subscription.CallFilterHelper;
import callfilter.app.CoinActivity;
import callfilter.app.SubscriptionInfoActivity;
import callfilter.app.SubscriptionManagerActivity;

/**
 * SubscriptionManagerActivity's buttons: 0 buy or renew (the plans screen), 1 activate with an
 * order id (CoinActivity), 2 check the licence of the stored token and order with the server.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SubscriptionManagerActivity host;
    public final int index;

    public ButtonClickListener(SubscriptionManagerActivity host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                host.startActivity(new Intent(host, SubscriptionInfoActivity.class));
                return;
            case 1:
                host.startActivity(new Intent(host, CoinActivity.class));
                return;
            // Every index other than 0 and 1 lands here, so a new button needs its own case above
            // this default.
            default:
                Context context = host.getApplicationContext();
                // The token and order come from the "Settings" preferences in private mode (0); if
                // either was never saved, an empty string is passed on instead of null.
                SharedPreferences prefs = context.getSharedPreferences("Settings", 0);
                CallFilterHelper.launchSubscriptionTask(new CallFilterHelper(context, 10),
                        prefs.getString("token", ""), prefs.getString("order", ""));
                return;
        }
    }
}
