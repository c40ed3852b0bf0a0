/*
 * Inflates activity_subscription_info with no parent, requires its content_smi child and binds
 * that child through ContentSmiBinding, whose root is the child itself. The constructor is
 * private, so inflate is the only entry point. A missing child throws a NullPointerException
 * naming the ID, and the layout root must be a CoordinatorLayout for the cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.ContentSmiBinding;

import callfilter.app.R;

/** Binding of activity_subscription_info (SubscriptionInfoActivity). */
public final class ActivitySubscriptionInfoBinding {
    public final CoordinatorLayout root;
    public final ContentSmiBinding contentSmi;

    private ActivitySubscriptionInfoBinding(CoordinatorLayout root, ContentSmiBinding contentSmi) {
        this.root = root;
        this.contentSmi = contentSmi;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivitySubscriptionInfoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_subscription_info, null, false);
        View content = ViewBindings.findChildViewById(root, R.id.content_smi);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.content_smi));
        }
        // ContentSmiBinding.bind throws in turn if the child is not a SwipeRefreshLayout or lacks
        // one of its seven views.
        return new ActivitySubscriptionInfoBinding((CoordinatorLayout) root, ContentSmiBinding.bind(content));
    }
}
