/*
 * Reacts to three switches on the Pbl screen, chosen by index. Indices 0 and 1 gate automatic
 * updates and online mode on the "isSubscribed" flag in the private "Settings" preferences.
 * Turning one on while subscribed forwards true to the host; while unsubscribed, it shows a short
 * toast and flips the switch back off. Turning one off always forwards false. Any other index
 * stores the checked state directly as "clOffline".
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.subscription.ActivityPblBinding;

import callfilter.app.PblActivity;
import callfilter.app.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class PblToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final PblActivity host;

    public PblToggleListener(PblActivity pblActivity, int i) {
        this.caseIndex = i;
        this.host = pblActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        boolean isSubscribed;
        PblActivity pblActivity = this.host;
        switch (this.caseIndex) {
            case 0:
                int i = PblActivity.ID;
                v8.e_2.f("this$0", pblActivity);
                // The flag is read fresh on each change, through the application context. It
                // defaults to false when the file or key is missing, so a user with no stored
                // state is treated as unsubscribed.
                SharedPreferences sharedPreferences = pblActivity.getApplicationContext().getSharedPreferences("Settings", 0);
                if (sharedPreferences != null) {
                    isSubscribed = sharedPreferences.getBoolean("isSubscribed", false);
                } else {
                    isSubscribed = false;
                }
                if (isChecked) {
                    if (isSubscribed) {
                        pblActivity.setAutoUpdate(true);
                        return;
                    }
                    Toast.makeText(pblActivity.getApplicationContext(), pblActivity.getString(R.string.db_toast_only_sponsors_error), 0).show();
                    ActivityPblBinding activityPblBinding = pblActivity.b;
                    if (activityPblBinding != null) {
                        ((SwitchMaterial) activityPblBinding.autoUpdateSwitch).setChecked(false);
                        return;
                    } else {
                        // Reached only if the binding is still null when an unsubscribed user
                        // switches on. The change then ends in an exception after the toast has
                        // been shown.
                        v8.e_2.m("b");
                        throw null;
                    }
                } else {
                    pblActivity.setAutoUpdate(false);
                    return;
                }
            case 1:
                int i2 = PblActivity.ID;
                v8.e_2.f("this$0", pblActivity);
                // Same gate as case 0: the subscription flag is read afresh, and it stays false
                // when the preferences object is null.
                SharedPreferences sharedPreferences2 = pblActivity.getApplicationContext().getSharedPreferences("Settings", 0);
                boolean isSubscribed2 = false;
                if (sharedPreferences2 != null) {
                    isSubscribed2 = sharedPreferences2.getBoolean("isSubscribed", false);
                }
                if (isChecked) {
                    if (isSubscribed2) {
                        pblActivity.setOnlineMode(true);
                        return;
                    }
                    Toast.makeText(pblActivity.getApplicationContext(), pblActivity.getString(R.string.db_toast_only_sponsors_error), 0).show();
                    ActivityPblBinding activityPblBinding2 = pblActivity.b;
                    if (activityPblBinding2 != null) {
                        ((SwitchMaterial) activityPblBinding2.onlineSwitch).setChecked(false);
                        return;
                    } else {
                        v8.e_2.m("b");
                        throw null;
                    }
                } else {
                    pblActivity.setOnlineMode(false);
                    return;
                }
            default:
                int i3 = PblActivity.ID;
                v8.e_2.f("this$0", pblActivity);
                // Unlike the other two switches, this one is not gated on subscription. It writes
                // straight to preferences rather than going through the host, and the stored value
                // always equals isChecked.
                SharedPreferences sharedPreferences3 = pblActivity.getSharedPreferences("Settings", 0);
                SharedPreferences.Editor edit = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                if (edit != null) {
                    edit.putBoolean("clOffline", isChecked);
                }
                if (edit != null) {
                    edit.apply();
                    return;
                }
                return;
        }
    }
}
