/*
 * Inflates activity_add_review_negative without a parent, requires its content_negative child and
 * binds that child through ContentNegativeBinding. The constructor is private, so inflate is the
 * only way to get an instance. A missing child throws a NullPointerException that names the
 * resource, and the layout root must be a CoordinatorLayout for the cast to succeed.
 */
package callfilter.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** Binding of activity_add_review_negative (addReview_negative). */
public final class ActivityAddReviewNegativeBinding {
    public final CoordinatorLayout root;
    public final ContentNegativeBinding contentNegative;

    private ActivityAddReviewNegativeBinding(CoordinatorLayout root, ContentNegativeBinding contentNegative) {
        this.root = root;
        this.contentNegative = contentNegative;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static ActivityAddReviewNegativeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_add_review_negative, null, false);
        View content = ViewBindings.findChildViewById(root, R.id.content_negative);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.content_negative));
        }
        // ContentNegativeBinding.bind can throw in turn if any of its seven buttons is missing, so
        // a returned binding is complete.
        return new ActivityAddReviewNegativeBinding((CoordinatorLayout) root, ContentNegativeBinding.bind(content));
    }
}
