package androidx.fragment.app;

import callfilter.app.ui.status.StatusFragment;

/**
 * UI Runnables posted from background work, chosen by index.
 * 14: the status screen's manual database update has ended, so its update button is usable again.
 */
public final class UiRunnable implements Runnable {
    public final int index;
    public final Object host;

    public UiRunnable(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void run() {
        // Any index other than 14 does nothing. This touches views, so it must be posted to the UI
        // thread.
        switch (index) {
            case 14: {
                StatusFragment fragment = (StatusFragment) host;
                fragment.binding.buttonRefresh.setEnabled(true);
                fragment.binding.buttonRefresh.setClickable(true);
                return;
            }
        }
    }
}
