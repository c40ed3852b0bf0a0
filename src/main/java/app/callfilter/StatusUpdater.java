package app.callfilter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import databinding.StatusBinding;

import callfilter.app.R;

import v8.e_2;

/**
 * Posts a status update; mode 0 shows an update error, any other mode shows no internet and
 * enables the update button again.
 */
public final class StatusUpdater implements Runnable {
    public final int mode;
    public final BillingManager host;

    public StatusUpdater(BillingManager host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                BillingManager host = this.host;
                e_2.f("this$0", host);
                // The binding may already be gone, so every view access is null-checked and
                // silently skipped.
                StatusBinding binding = (StatusBinding) host.binding;
                TextView str = binding != null ? binding.textStatus : null;
                if (str != null) {
                    str.setText(((Context) host.context).getString(R.string.sStatusErrorWhileUpdatinf));
                    return;
                }
                return;
            }
            default: {
                BillingManager host = this.host;
                e_2.f("this$0", host);
                View mic = null;
                StatusBinding binding = (StatusBinding) host.binding;
                TextView view = binding != null ? binding.textStatus : null;
                if (view != null) {
                    view.setText(((Context) host.context).getString(R.string.no_internet));
                }
                View micVar = binding != null ? binding.buttonRefresh : null;
                if (micVar != null) {
                    // Enabling and making clickable are both needed so the user can retry the
                    // update.
                    micVar.setEnabled(true);
                }
                if (binding != null) {
                    mic = binding.buttonRefresh;
                }
                if (mic != null) {
                    mic.setClickable(true);
                    return;
                }
                return;
            }
        }
    }
}
