package app.listeners;

import android.view.View;

import callfilter.app.DisableSecurityActivity;

public final class DisableSecurityClickListener implements View.OnClickListener {
    public final int action;
    public final DisableSecurityActivity activity;

    @Override
    public final void onClick(View it) {
        DisableSecurityActivity activity = this.activity;
        long l;

        switch (this.action) {
            case 0:
                l = 3600000;
                break;
            case 1:
                l = 10800000;
                break;

            case 2:
                l = 28800000;
                break;

            case 3:
                l = 86400000;
                break;

            default:
                l = 172800000;
        }

        activity.disableSecurityFor(l);
    }

    public DisableSecurityClickListener(DisableSecurityActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
