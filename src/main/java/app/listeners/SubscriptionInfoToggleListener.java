/*
 * Makes two check boxes on the subscription info screen act as a single choice of plan. Index 0
 * sets the host's plan to "p1y" and unchecks the monthly box; any other index sets "p4w" and
 * unchecks the annual box. Unchecking fires the other box's listener with isChecked false, which
 * does nothing, so the box checked last decides plan.
 */
package app.listeners;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import callfilter.app.SubscriptionInfoActivity;

public final class SubscriptionInfoToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final SubscriptionInfoActivity host;

    public SubscriptionInfoToggleListener(SubscriptionInfoActivity subscriptionInfoActivity, int i) {
        this.caseIndex = i;
        this.host = subscriptionInfoActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SubscriptionInfoActivity subscriptionInfoActivity = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", subscriptionInfoActivity);
                if (isChecked) {
                    subscriptionInfoActivity.plan = "p1y";
                    com.google.android.material.datepicker.ContentSmiBinding binding = subscriptionInfoActivity.contentSmi;
                    // The binding contentSmi must be set before the box changes. If it is null,
                    // the change ends in an exception after plan has already been updated.
                    if (binding != null) {
                        ((CheckBox) binding.radioMon).setChecked(false);
                        return;
                    } else {
                        v8.e_2.m("b");
                        throw null;
                    }
                } else {
                    // Unchecking a box by hand also lands here, so plan keeps whatever was last
                    // set.
                    return;
                }
            default:
                v8.e_2.f("this$0", subscriptionInfoActivity);
                if (isChecked) {
                    subscriptionInfoActivity.plan = "p4w";
                    com.google.android.material.datepicker.ContentSmiBinding binding2 = subscriptionInfoActivity.contentSmi;
                    // Mirrors case 0: plan is set first, then the annual box is cleared, which
                    // re-enters case 0 with isChecked false and returns.
                    if (binding2 != null) {
                        ((CheckBox) binding2.radioAnnual).setChecked(false);
                        return;
                    } else {
                        v8.e_2.m("b");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
