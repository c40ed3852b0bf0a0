package s2;

import androidx.activity.OnBackPressedCallback;

import callfilter.app.ui.recent.RecentFragment;

/** Back on the Recent tab leaves the app (closes the hosting activity). */
public final class RecentBackCallback extends OnBackPressedCallback {
    public final RecentFragment fragment;

    public RecentBackCallback(RecentFragment fragment) {
        // The callback is enabled from the start, so back always closes the activity while it is
        // registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.requireActivity().finish();
    }
}
