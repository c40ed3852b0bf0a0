package g5;

import android.widget.CompoundButton;

import callfilter.app.BackupActivity;

/** BackupActivity's checkBox (kind 1): when checked, backup and restore keep to the block list (bwDB). */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BackupActivity activity;
    public final int kind;

    public CheckedChangeListener(BackupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the flag changes here, and unchecking sets it back to false.
        activity.skipOptionalRestore = isChecked;
    }
}
