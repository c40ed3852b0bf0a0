/*
 * Binds the backup content layout's status text, save and load buttons and checkbox to typed
 * fields. The views are looked up by id under a root view that is passed in, not inflated here.
 */
package y7;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** View binding of content_backup, BackupActivity's content. */
public final class ContentBinding implements ViewBinding {
    private final View rootView;
    public final TextView textStatus;
    public final Button buttonSaveBackupTo;
    public final Button buttonLoadFrom;
    public final CheckBox checkBox;

    /**
     * Private, so instances come only from bind, which supplies each view found under the root.
     */
    private ContentBinding(View rootView, TextView textStatus, Button buttonSaveBackupTo, Button buttonLoadFrom, CheckBox checkBox) {
        this.rootView = rootView;
        this.textStatus = textStatus;
        this.buttonSaveBackupTo = buttonSaveBackupTo;
        this.buttonLoadFrom = buttonLoadFrom;
        this.checkBox = checkBox;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Takes a view that is already inflated, so the caller owns inflation; ActivityBackupBinding
     * passes its content child here.
     */
    public static ContentBinding bind(View rootView) {
        return new ContentBinding(rootView,
                ViewBindings.findChildViewById(rootView, R.id.textStatus),
                ViewBindings.findChildViewById(rootView, R.id.buttonSaveBackupTo),
                ViewBindings.findChildViewById(rootView, R.id.buttonLoadFrom),
                ViewBindings.findChildViewById(rootView, R.id.checkBox));
    }
}
