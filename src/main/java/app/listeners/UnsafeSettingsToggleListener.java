/*
 * Maps the toggles of the UnsafeSettings screen to stored or forwarded flags, one per index fixed
 * at construction. Indices 0 to 3 and the default write their checked state as a boolean in the
 * private "Settings" preferences, under "compactMode", "hideContacts", "useMasks", "notAsk" and
 * "dnsContactsError". Indices 4 and 5 instead hand it to the host's setExpectContacts and
 * setMuteCalls. Every preferences write uses apply, so it is queued and the handler returns
 * without waiting for disk.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import callfilter.app.UnsafeSettings;

public final class UnsafeSettingsToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final UnsafeSettings host;

    public UnsafeSettingsToggleListener(UnsafeSettings unsafeSettings, int i) {
        this.caseIndex = i;
        this.host = unsafeSettings;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor;
        UnsafeSettings unsafeSettings = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", unsafeSettings);
                // Each preference case has the same shape twice, once writing true and once
                // writing false, so the stored value always matches isChecked. If
                // getSharedPreferences or edit yields null, the switch still moves on screen but
                // nothing is stored.
                if (isChecked) {
                    SharedPreferences sharedPreferences = unsafeSettings.getSharedPreferences("Settings", 0);
                    editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("compactMode", true);
                    }
                    if (editor != null) {
                        editor.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences2 = unsafeSettings.getSharedPreferences("Settings", 0);
                editor = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                if (editor != null) {
                    editor.putBoolean("compactMode", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            // Index 1 stores "hideContacts" in the same file as the other keys. For example,
            // checking it writes true there and leaves "compactMode" as it was.
            case 1:
                v8.e_2.f("this$0", unsafeSettings);
                if (isChecked) {
                    SharedPreferences sharedPreferences3 = unsafeSettings.getSharedPreferences("Settings", 0);
                    editor = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("hideContacts", true);
                    }
                    if (editor != null) {
                        editor.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences4 = unsafeSettings.getSharedPreferences("Settings", 0);
                editor = sharedPreferences4 != null ? sharedPreferences4.edit() : null;
                if (editor != null) {
                    editor.putBoolean("hideContacts", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            // Index 2 stores "useMasks" the same way. Each change writes the key again, so the
            // file always holds the switch's latest state.
            case 2:
                v8.e_2.f("this$0", unsafeSettings);
                if (isChecked) {
                    SharedPreferences sharedPreferences5 = unsafeSettings.getSharedPreferences("Settings", 0);
                    editor = sharedPreferences5 != null ? sharedPreferences5.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("useMasks", true);
                    }
                    if (editor != null) {
                        editor.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences6 = unsafeSettings.getSharedPreferences("Settings", 0);
                editor = sharedPreferences6 != null ? sharedPreferences6.edit() : null;
                if (editor != null) {
                    editor.putBoolean("useMasks", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            // Index 3 stores "notAsk" with the same true or false pattern. As in the cases above,
            // a null editor leaves the stored value unchanged.
            case 3:
                v8.e_2.f("this$0", unsafeSettings);
                if (isChecked) {
                    SharedPreferences sharedPreferences7 = unsafeSettings.getSharedPreferences("Settings", 0);
                    editor = sharedPreferences7 != null ? sharedPreferences7.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("notAsk", true);
                    }
                    if (editor != null) {
                        editor.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences8 = unsafeSettings.getSharedPreferences("Settings", 0);
                editor = sharedPreferences8 != null ? sharedPreferences8.edit() : null;
                if (editor != null) {
                    editor.putBoolean("notAsk", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            // Indices 4 and 5 write nothing here. The checked state goes to the host setter as is:
            // true when checked, false when unchecked.
            case 4:
                v8.e_2.f("this$0", unsafeSettings);
                if (isChecked) {
                    unsafeSettings.setExpectContacts(true);
                    return;
                } else {
                    unsafeSettings.setExpectContacts(false);
                    return;
                }
            // Index 5 works the same way as index 4, here through setMuteCalls.
            case 5:
                v8.e_2.f("this$0", unsafeSettings);
                if (isChecked) {
                    unsafeSettings.setMuteCalls(true);
                    return;
                } else {
                    unsafeSettings.setMuteCalls(false);
                    return;
                }
            // Any index above 5, or below 0, lands here and writes "dnsContactsError". So a
            // listener built with an out-of-range index still changes this stored flag.
            default:
                v8.e_2.f("this$0", unsafeSettings);
                if (isChecked) {
                    SharedPreferences sharedPreferences9 = unsafeSettings.getSharedPreferences("Settings", 0);
                    editor = sharedPreferences9 != null ? sharedPreferences9.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("dnsContactsError", true);
                    }
                    if (editor != null) {
                        editor.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences10 = unsafeSettings.getSharedPreferences("Settings", 0);
                editor = sharedPreferences10 != null ? sharedPreferences10.edit() : null;
                if (editor != null) {
                    editor.putBoolean("dnsContactsError", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
        }
    }
}
