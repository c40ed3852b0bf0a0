package handlers;

import android.view.View;
import android.widget.EditText;

import app.db.BlockEntry;
import app.db.CallsCacheHelper;
import bindings.ActivityBackupBinding;
import callfilter.app.ui.bwlist.addBWActivity;
import kotlin.jvm.internal.Ref;

/**
 * addBWActivity's button: saves the number and name to the list of the given type (1 black,
 * 2 white) and closes the form. In edit mode the entry for the old number is replaced. A number
 * already listed is refused by CallsCacheHelper (toast), and the form stays open.
 */
public final class BwActionClickListener implements View.OnClickListener {
    public final addBWActivity activity;
    public final int type;
    public final Ref.BooleanRef editMode;
    public final Ref.ObjectRef<String> editPhone;

    public BwActionClickListener(addBWActivity activity, int type, Ref.BooleanRef editMode, Ref.ObjectRef<String> editPhone) {
        this.activity = activity;
        this.type = type;
        this.editMode = editMode;
        this.editPhone = editPhone;
    }

    @Override
    public void onClick(View view) {
        ActivityBackupBinding content = activity.contentBinding;
        // The text is saved as typed, with no trimming or format check here.
        String phone = ((EditText) content.editTextPhone).getText().toString();
        String name = ((EditText) content.editTextName).getText().toString();
        CallsCacheHelper helper = new CallsCacheHelper(activity, 1);
        // An unchanged number is removed first so that it can be saved again with its new name;
        // a changed one replaces the old entry only once it has been added.
        boolean samePhone = editMode.element && phone.equals(editPhone.element);
        if (samePhone) {
            helper.deleteFromBlacklist(phone);
        }
        // When the add is refused, nothing below runs and the form stays open.
        if (helper.addToBlacklist(new BlockEntry(type, phone, name, null), activity)) {
            if (editMode.element && !samePhone) {
                helper.deleteFromBlacklist(editPhone.element);
            }
            // The form closes only after a successful save.
            activity.finish();
        }
    }
}
