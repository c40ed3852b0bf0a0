/*
 * Starts the host's billing flow when either button built with this listener is clicked. Index 0
 * and every other index make the same launchBillingFlow call, so the index does not change the
 * outcome.
 */
package app.listeners;

import android.view.View;

import callfilter.app.SubscriptionInfoActivity;

public final class SubscriptionInfoClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final SubscriptionInfoActivity host;

    public SubscriptionInfoClickListener(SubscriptionInfoActivity subscriptionInfoActivity, int i) {
        this.caseIndex = i;
        this.host = subscriptionInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionInfoActivity subscriptionInfoActivity = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", subscriptionInfoActivity);
                subscriptionInfoActivity.launchBillingFlow();
                return;
            default:
                v8.e_2.f("this$0", subscriptionInfoActivity);
                subscriptionInfoActivity.launchBillingFlow();
                return;
        }
    }
}
