/*
 * Handles the passive mode screen's buttons by index. Index 0 opens a help address from string
 * resources. Any other index asks in turn for the two grants this screen checks, drawing over
 * other apps and reading phone state, then has the host refresh the permission status it shows.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import callfilter.app.PassiveModeActivity;
import callfilter.app.R;

public final class PassiveModeClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final PassiveModeActivity host;

    public PassiveModeClickListener(PassiveModeActivity passiveModeActivity, int i) {
        this.caseIndex = i;
        this.host = passiveModeActivity;
    }

    @Override
    public final void onClick(View view) {
        PassiveModeActivity passiveModeActivity = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", passiveModeActivity);
                passiveModeActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(passiveModeActivity.getString(R.string.db_help_link))));
                return;
            default:
                v8.e_2.f("this$0", passiveModeActivity);
                // The overlay grant has no runtime dialog. Instead, the host's intent is replaced
                // with one for the system overlay settings page of this package and started for a
                // result with request code 68, which comes back to the host's onActivityResult.
                if (!Settings.canDrawOverlays(passiveModeActivity)) {
                    passiveModeActivity.setIntent(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + passiveModeActivity.getPackageName())));
                    passiveModeActivity.startActivityForResult(passiveModeActivity.getIntent(), 68);
                }
                // Phone-state access is a runtime permission requested with code 67. The answer
                // arrives later in the host's onRequestPermissionsResult, not here.
                if (ContextCompat.checkSelfPermission(passiveModeActivity, "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    if (passiveModeActivity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                        ActivityCompat.requestPermissions(passiveModeActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 67);
                    } else {
                        ActivityCompat.requestPermissions(passiveModeActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 67);
                    }
                }
                if (Settings.canDrawOverlays(passiveModeActivity)) {
                    ContextCompat.checkSelfPermission(passiveModeActivity, "android.permission.READ_PHONE_STATE");
                }
                // Runs as soon as the requests are started, before the user has answered them, so
                // what it shows reflects the grants at click time.
                passiveModeActivity.refreshPermissionStatus();
                return;
        }
    }
}
