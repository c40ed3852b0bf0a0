/*
 * Runnable that sets the status panel of a BillingManager's binding to one of two states chosen by
 * mode. Mode 0 shows the sStatusErrorWhileUpdatinf string. Every other mode shows no_internet and
 * makes the refresh button enabled and clickable again.
 */
package app.callfilter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import databinding.StatusBinding;

import callfilter.app.R;

import v8.e_2;

public final class StatusUpdater implements Runnable {
    public final int mode;
    public final BillingManager host;

    public StatusUpdater(BillingManager host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Only 0 has a case of its own; 1, -1 or any other value takes the default branch.
        switch (mode) {
            case 0: {
                BillingManager host = this.host;
                e_2.f("this$0", host);
                StatusBinding binding = (StatusBinding) host.binding;
                TextView status = binding != null ? binding.textStatus : null;
                if (status != null) {
                    status.setText(((Context) host.context).getString(R.string.sStatusErrorWhileUpdatinf));
                    return;
                }
                return;
            }
            default: {
                BillingManager host = this.host;
                e_2.f("this$0", host);
                View button = null;
                StatusBinding binding = (StatusBinding) host.binding;
                TextView view = binding != null ? binding.textStatus : null;
                if (view != null) {
                    view.setText(((Context) host.context).getString(R.string.no_internet));
                }
                // The refresh button is both enabled and made clickable so it can be pressed
                // again; each step is skipped if the binding or the button is null.
                View refreshButton = binding != null ? binding.buttonRefresh : null;
                if (refreshButton != null) {
                    refreshButton.setEnabled(true);
                }
                if (binding != null) {
                    button = binding.buttonRefresh;
                }
                if (button != null) {
                    button.setClickable(true);
                    return;
                }
                return;
            }
        }
    }
}
