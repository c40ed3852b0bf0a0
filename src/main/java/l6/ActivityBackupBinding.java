/*
 * Inflates the backup screen's layout and collects its toolbar and its included content section
 * into one holder. The content section is itself bound through ContentBinding, and getRoot hands
 * back the inflated root for the activity to display.
 */
package l6;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

import y7.ContentBinding;

/** View binding of activity_backup (BackupActivity): the toolbar and the included content. */
public final class ActivityBackupBinding implements ViewBinding {
    private final View rootView;
    public final ContentBinding content;
    public final Toolbar toolbar;

    private ActivityBackupBinding(View rootView, ContentBinding content, Toolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityBackupBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached here, so the caller decides where the
        // returned root goes.
        View root = inflater.inflate(R.layout.activity_backup, null, false);
        // Both children are looked up by id beneath the inflated root only.
        return new ActivityBackupBinding(root,
                ContentBinding.bind(ViewBindings.findChildViewById(root, R.id.content)),
                ViewBindings.findChildViewById(root, R.id.toolbar));
    }
}
