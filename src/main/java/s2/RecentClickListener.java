package s2;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import callfilter.app.ui.recent.RecentFragment;
import callfilter.app.ContactsHelpActivity;

/**
 * RecentFragment's clicks: 0 is the snackbar's "more info" (the contacts help screen), 1 is the
 * permission button (button48), which asks for READ_CONTACTS through the fragment's launcher.
 */
public final class RecentClickListener implements View.OnClickListener {
    public final RecentFragment fragment;
    public final int index;

    public RecentClickListener(RecentFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireContext(), ContactsHelpActivity.class));
                break;
            // Any index other than 0 asks for the permission, and the answer goes to the
            // fragment's launcher callback.
            default:
                fragment.permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
                break;
        }
    }
}
