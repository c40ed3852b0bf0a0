/*
 * Persists two switches of the passive mode screen into the private "Settings" preferences. The
 * listener built with index 0 stores its checked state as "passiveMode", and any other index
 * stores it as "hybridMode". Each switch writes only its own key, so turning one on leaves the
 * other as stored. Writes go through apply, so they are queued to disk asynchronously and the
 * handler returns at once.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import callfilter.app.PassiveModeActivity;

public final class PassiveModeToggleListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int caseIndex;
    public final PassiveModeActivity host;

    public PassiveModeToggleListener(PassiveModeActivity passiveModeActivity, int i) {
        this.caseIndex = i;
        this.host = passiveModeActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor;
        PassiveModeActivity passiveModeActivity = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", passiveModeActivity);
                // Both branches do the same write, one with true and one with false, so the stored
                // value always equals isChecked. A null preferences object or editor turns the
                // change into a no-op without error.
                if (isChecked) {
                    SharedPreferences sharedPreferences = passiveModeActivity.getSharedPreferences("Settings", 0);
                    editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("passiveMode", true);
                    }
                    if (editor != null) {
                        editor.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences2 = passiveModeActivity.getSharedPreferences("Settings", 0);
                editor = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                if (editor != null) {
                    editor.putBoolean("passiveMode", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
            default:
                v8.e_2.f("this$0", passiveModeActivity);
                // The same pattern stores "hybridMode" in the same "Settings" file. For example,
                // unchecking this switch writes false there while "passiveMode" keeps its value.
                if (isChecked) {
                    SharedPreferences sharedPreferences3 = passiveModeActivity.getSharedPreferences("Settings", 0);
                    editor = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("hybridMode", true);
                    }
                    if (editor != null) {
                        editor.apply();
                        return;
                    }
                    return;
                }
                SharedPreferences sharedPreferences4 = passiveModeActivity.getSharedPreferences("Settings", 0);
                editor = sharedPreferences4 != null ? sharedPreferences4.edit() : null;
                if (editor != null) {
                    editor.putBoolean("hybridMode", false);
                }
                if (editor != null) {
                    editor.apply();
                    return;
                }
                return;
        }
    }
}
