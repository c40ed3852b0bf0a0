/*
 * Binds the fragment_status layout: a LinearLayout root and twelve child views found by ID. The
 * two inflate overloads inflate the layout, optionally attach it and hand the root to bind, which
 * also works on an already inflated view. bind checks each ID in a fixed order and either returns
 * a binding with all twelve views or throws a NullPointerException naming the first one missing.
 * The constructor is private, so inflate and bind are the only ways to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/**
 * View binding of layout fragment_status (the status screen), as the binding generator writes it.
 * StatusFragment inflates it; StatusClickListener and the database updater's Runnables
 * (DownloadProgressUpdater, LastSyncUpdater, StatusUpdater) write into it.
 */
public final class StatusBinding implements ViewBinding {
    /**
     * Unlike the public child fields, the root is private and reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final Button button21;
    public final Button button22;
    public final TextView textStatus;
    public final ImageView imageStatus;
    public final ImageView imageStatusDisable;
    public final TextView textView12;
    public final TextView blockedNums;
    public final TextView dbSize;
    public final ImageButton imageButton2;
    public final TextView textView13;
    public final TextView lastUpdate;
    public final Button buttonRefresh;

    private StatusBinding(LinearLayout rootView, Button button21, Button button22, TextView textStatus,
            ImageView imageStatus, ImageView imageStatusDisable, TextView textView12, TextView blockedNums,
            TextView dbSize, ImageButton imageButton2, TextView textView13, TextView lastUpdate,
            Button buttonRefresh) {
        this.rootView = rootView;
        this.button21 = button21;
        this.button22 = button22;
        this.textStatus = textStatus;
        this.imageStatus = imageStatus;
        this.imageStatusDisable = imageStatusDisable;
        this.textView12 = textView12;
        this.blockedNums = blockedNums;
        this.dbSize = dbSize;
        this.imageButton2 = imageButton2;
        this.textView13 = textView13;
        this.lastUpdate = lastUpdate;
        this.buttonRefresh = buttonRefresh;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StatusBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the layout's own root becomes the
        // binding's root.
        return inflate(inflater, null, false);
    }

    public static StatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the layout root, while a non-null parent
        // still supplies layout parameters. If attachToParent is true, parent must be non-null or
        // the addView call fails.
        View root = inflater.inflate(R.layout.fragment_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatusBinding bind(View rootView) {
        // id is updated before each lookup, so that when a lookup returns null it still holds that
        // view's ID for the error message.
        int id = R.id.button21;
        // Every missing view leaves this labeled block by break, skipping the return; only a run
        // in which all twelve lookups succeed reaches the constructor.
        missingId:
        {
            Button button21 = ViewBindings.findChildViewById(rootView, id);
            if (button21 == null) break missingId;
            id = R.id.button22;
            Button button22 = ViewBindings.findChildViewById(rootView, id);
            if (button22 == null) break missingId;
            id = R.id.textStatus;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) break missingId;
            id = R.id.imageStatus;
            ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
            if (imageStatus == null) break missingId;
            id = R.id.imageStatusDisable;
            ImageView imageStatusDisable = ViewBindings.findChildViewById(rootView, id);
            if (imageStatusDisable == null) break missingId;
            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) break missingId;
            id = R.id.blockedNums;
            TextView blockedNums = ViewBindings.findChildViewById(rootView, id);
            if (blockedNums == null) break missingId;
            id = R.id.dbSize;
            TextView dbSize = ViewBindings.findChildViewById(rootView, id);
            if (dbSize == null) break missingId;
            id = R.id.imageButton2;
            ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton2 == null) break missingId;
            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) break missingId;
            id = R.id.lastUpdate;
            TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdate == null) break missingId;
            id = R.id.buttonRefresh;
            Button buttonRefresh = ViewBindings.findChildViewById(rootView, id);
            if (buttonRefresh == null) break missingId;
            // The cast assumes the layout root is a LinearLayout; another root type throws a
            // ClassCastException here even after all lookups have passed.
            return new StatusBinding((LinearLayout) rootView, button21, button22, textStatus, imageStatus,
                    imageStatusDisable, textView12, blockedNums, dbSize, imageButton2, textView13, lastUpdate,
                    buttonRefresh);
        }
        // For example, if imageStatus is missing, id still holds R.id.imageStatus, and the message
        // ends with that resource's full name as getResourceName returns it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
