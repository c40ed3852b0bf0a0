/*
 * Check-change listener whose fixed action code picks which SettingsFragment toggle to drive,
 * passing the new checked state to that setter. Codes 0, 1 and 2 select setNotifyIfBlocking,
 * setBlockHiddenSet and setIgnoreContacts; any other code, negatives included, selects
 * setShowContacts.
 */
package settings;

import android.widget.CompoundButton;

import callfilter.app.ui.settings.SettingsFragment;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;

    public final SettingsFragment fragment;

    public SettingsCheckListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each branch calls its setter with true or false exactly as isChecked says, so the
        // if/else behaves the same as passing isChecked directly.
        switch (this.action) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                if (isChecked) {
                    settingsFragment.setNotifyIfBlocking(true);
                    return;
                } else {
                    settingsFragment.setNotifyIfBlocking(false);
                    return;
                }
            case 1:
                SettingsFragment settingsFragment2 = this.fragment;
                if (isChecked) {
                    settingsFragment2.setBlockHiddenSet(true);
                    return;
                } else {
                    settingsFragment2.setBlockHiddenSet(false);
                    return;
                }
            case 2:
                SettingsFragment settingsFragment3 = this.fragment;
                if (isChecked) {
                    settingsFragment3.setIgnoreContacts(true);
                    return;
                } else {
                    settingsFragment3.setIgnoreContacts(false);
                    return;
                }
            // Unknown codes have no separate error path: an action of 7 toggles show-contacts just
            // like 3.
            default:
                SettingsFragment settingsFragment4 = this.fragment;
                if (isChecked) {
                    settingsFragment4.setShowContacts(true);
                    return;
                } else {
                    settingsFragment4.setShowContacts(false);
                    return;
                }
        }
    }
}
