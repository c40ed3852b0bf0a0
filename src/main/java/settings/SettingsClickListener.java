/*
 * Click listener whose fixed action code chooses what a SettingsFragment button does. Most codes
 * open another screen from the fragment. Code 2 reschedules the update using the saved interval.
 * Code 4 either clears the saved disable value or opens DisableSecurityActivity. Code 6 opens the
 * forum link, and any code above 13 or below 0 opens a mail chooser. Each case returns right after
 * its action, so one branch runs per click.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import callfilter.app.BackupActivity;
import callfilter.app.BlackList;
import callfilter.app.DbUpdateSetActivity;
import callfilter.app.DisableSecurityActivity;
import callfilter.app.HelpUsActivity;
import callfilter.app.PassiveModeActivity;
import callfilter.app.PblActivity;
import callfilter.app.R;
import callfilter.app.SubscriptionManagerActivity;
import callfilter.app.UnsafeSettings;
import callfilter.app.ui.CacheManagement;
import callfilter.app.ui.settings.SettingsFragment;

import databinding.SettingsBinding;

import util.UpdateScheduler;

public final class SettingsClickListener implements View.OnClickListener {

    public final int action;

    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment target = this.fragment;
                Context context0 = target.getContext();
                Intent intent = new Intent(context0, BlackList.class);
                Bundle bundle = new Bundle();
                // Cases 0 and 1 open the same BlackList screen and differ only in the "type"
                // extra, 1 or 2, that the screen receives.
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                target.startActivity(intent);
                return;
            case 1:
                Fragment target2 = this.fragment;
                Context context1 = target2.getContext();
                Intent intent2 = new Intent(context1, BlackList.class);
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                intent2.putExtras(bundle2);
                target2.startActivity(intent2);
                return;
            case 2:
                SettingsFragment settingsFragment = this.fragment;
                SettingsBinding settingsBinding = settingsFragment.binding;
                SharedPreferences sharedPreferences = null;
                // The cache button is disabled before rescheduling, and nothing in this method
                // enables it again.
                settingsBinding.buttonCache.setEnabled(false);
                Context context = settingsFragment.getContext();
                // Both preference handles read the "Settings" file in private mode 0; either one
                // is null only when the fragment has no context.
                SharedPreferences sharedPreferences2 = context != null ? context.getSharedPreferences("Settings", 0) : null;
                if (context != null) {
                    sharedPreferences = context.getSharedPreferences("Settings", 0);
                }
                // The hour count stays 6 only when there is no context; otherwise it is the saved
                // "updateTime", which defaults to 1 when the key is absent.
                int updateHours = 6;
                if (sharedPreferences != null) {
                    // The subscription flag is read but does not change the chosen interval.
                    sharedPreferences.getBoolean("isSubscribed", false);
                    if (sharedPreferences2 != null) {
                        updateHours = sharedPreferences2.getInt("updateTime", 1);
                    } else {
                        updateHours = 1;
                    }
                }
                // updateHours * 3600 is computed as int before widening to long: 1 hour gives
                // 3,600,000 ms and 6 hours gives 21,600,000 ms.
                long interval = updateHours * 3600 * 1000L;
                // resetSchedule runs before scheduleUpdate, and both get the context from
                // requireContext.
                UpdateScheduler.resetSchedule(settingsFragment.requireContext());
                UpdateScheduler.scheduleUpdate(settingsFragment.requireContext(), interval);
                Toast.makeText(settingsFragment.requireContext(), settingsFragment.getString(R.string.sSettingsCacheCleared), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Fragment target3 = this.fragment;
                target3.startActivity(new Intent(target3.getContext(), CacheManagement.class));
                return;
            case 4:
                SettingsFragment settingsFragment2 = this.fragment;
                // When the disable mode is active, a click turns it off by writing 0 to "disable",
                // restoring the button label and showing a toast. Otherwise the click opens
                // DisableSecurityActivity.
                if (settingsFragment2.isDisableActive()) {
                    Context context2 = settingsFragment2.getContext();
                    SharedPreferences preferences = context2 != null ? context2.getSharedPreferences("Settings", 0) : null;
                    SharedPreferences.Editor edit = preferences != null ? preferences.edit() : null;
                    if (edit != null) {
                        edit.putLong("disable", 0L);
                    }
                    if (edit != null) {
                        // apply writes the change asynchronously, so the label and toast update
                        // without waiting for the preference file.
                        edit.apply();
                    }
                    SettingsBinding binding2 = settingsFragment2.binding;
                    binding2.button26.setText(settingsFragment2.getString(R.string.sSettingsDisableSec));
                    Toast.makeText(settingsFragment2.getContext(), settingsFragment2.getString(R.string.sSettingsSecEnabledToast), Toast.LENGTH_SHORT).show();
                    return;
                }
                settingsFragment2.startActivity(new Intent(settingsFragment2.getContext(), DisableSecurityActivity.class));
                return;
            case 5:
                Fragment target4 = this.fragment;
                target4.startActivity(new Intent(target4.getContext(), UnsafeSettings.class));
                return;
            case 6:
                Fragment target5 = this.fragment;
                // The forum link is started from the clicked view's context, unlike the other
                // screens, which start from the fragment.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(target5.getString(R.string.forum_link)));
                view.getContext().startActivity(intent3);
                return;
            // Cases 7 and 8 open the same screen.
            case 7:
                Fragment target6 = this.fragment;
                target6.startActivity(new Intent(target6.getContext(), HelpUsActivity.class));
                return;
            case 8:
                Fragment target7 = this.fragment;
                target7.startActivity(new Intent(target7.getContext(), HelpUsActivity.class));
                return;
            case 9:
                Fragment target8 = this.fragment;
                target8.startActivity(new Intent(target8.getContext(), BackupActivity.class));
                return;
            case 10:
                Fragment target9 = this.fragment;
                target9.startActivity(new Intent(target9.getContext(), DbUpdateSetActivity.class));
                return;
            case 11:
                Fragment target10 = this.fragment;
                target10.startActivity(new Intent(target10.getContext(), PblActivity.class));
                return;
            case 12:
                Fragment target11 = this.fragment;
                target11.startActivity(new Intent(target11.getContext(), PassiveModeActivity.class));
                return;
            case 13:
                Fragment target12 = this.fragment;
                target12.startActivity(new Intent(target12.getContext(), SubscriptionManagerActivity.class));
                return;
            // Any code not listed, such as 14 or -1, lands here and opens a chooser for a support
            // mail with a fixed subject and an empty body.
            default:
                Fragment target13 = this.fragment;
                Intent intent4 = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@sampledialer.example"));
                intent4.putExtra("android.intent.extra.SUBJECT", "[Android] Sample Dialer support request");
                intent4.putExtra("android.intent.extra.TEXT", "");
                target13.startActivity(Intent.createChooser(intent4, ""));
                return;
        }
    }
}
