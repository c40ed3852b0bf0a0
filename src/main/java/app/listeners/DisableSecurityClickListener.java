/*
 * Turns a button's action code into a duration in milliseconds and asks the activity to disable
 * security for that long.
 */
package app.listeners;

import android.view.View;

import callfilter.app.DisableSecurityActivity;

public final class DisableSecurityClickListener implements View.OnClickListener {
    public final int action;
    public final DisableSecurityActivity activity;

    @Override
    public final void onClick(View it) {
        DisableSecurityActivity activity = this.activity;
        long duration;

        switch (this.action) {
            case 0:
                // Codes map to 1 hour (3,600,000 ms), 3 hours, 8 hours and 24 hours; any other
                // code gives 48 hours (172,800,000 ms). The int literals widen to long.
                duration = 3600000;
                break;
            case 1:
                duration = 10800000;
                break;

            case 2:
                duration = 28800000;
                break;

            case 3:
                duration = 86400000;
                break;

            default:
                duration = 172800000;
        }

        activity.disableSecurityFor(duration);
    }

    public DisableSecurityClickListener(DisableSecurityActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
