/*
 * Binds the seven buttons of the content_negative block by ID under a given root view. bind only
 * forwards to the private constructor, which looks each button up through require in field order.
 * The first missing ID stops construction with a NullPointerException naming it, so a returned
 * binding has all seven buttons set.
 */
package callfilter.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** Binding of content_negative (addReview_negative's seven options). */
public final class ContentNegativeBinding {
    public final View root;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button47;

    private ContentNegativeBinding(View root) {
        this.root = root;
        button2 = require(root, R.id.button2);
        button3 = require(root, R.id.button3);
        button4 = require(root, R.id.button4);
        button5 = require(root, R.id.button5);
        button6 = require(root, R.id.button6);
        button7 = require(root, R.id.button7);
        button47 = require(root, R.id.button47);
    }

    public static ContentNegativeBinding bind(View root) {
        return new ContentNegativeBinding(root);
    }

    private static Button require(View root, int id) {
        // The assignment types the result as Button, so a view with this ID but of another class
        // fails with a ClassCastException rather than reaching the null check.
        Button view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
