/*
 * Shows the positive-review screen. onCreate inflates the layout and checks that the content area,
 * five buttons and the toolbar exist, throwing a NullPointerException that names the first missing
 * view. It then shows the layout, makes the toolbar the action bar with an up arrow, and gives
 * each button its own click listener built from this activity and an index. onOptionsItemSelected
 * closes the screen on the up arrow. openFinalReview starts addReview_final with a category, the
 * phone extra this screen was started with, and a fixed type of "5".
 */
package callfilter.app;

import androidx.appcompat.app.ActionBar;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindings.SecurityOptionsBinding;

import com.google.android.gms.internal.measurement.RootContentBinding;

import app.listeners.AddReviewPositiveClickListener;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

public final class addReview_positive extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Root binding built in onCreate around the inflated CoordinatorLayout and the button group;
     * setContentView takes the root view from it.
     */
    public RootContentBinding binding;
    /**
     * Button group read back from binding after setContentView; every listener is attached through
     * this field, so it has to be set before the button wiring runs.
     */
    public SecurityOptionsBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root view stays detached until setContentView shows
        // it.
        View rootView = getLayoutInflater().inflate(R.layout.activity_add_review_positive, null, false);
        // missingId starts as the content container's ID, so a failed container lookup is reported
        // under that name; it changes only when the toolbar turns out to be the missing view.
        int missingId = R.id.content_positive;
        View content = ViewBindings.findChildViewById(rootView, R.id.content_positive);
        missingView: {
            if (content != null) {
                // Each lookup first stores the ID it is about to search for in missingChildId, so
                // the message below names exactly the button that was not found; if button12 is
                // absent, for example, the message ends with button12's resource name.
                int missingChildId = R.id.button10;
                Button button10 = ViewBindings.findChildViewById(content, R.id.button10);
                if (button10 != null) {
                    missingChildId = R.id.button11;
                    Button button11 = ViewBindings.findChildViewById(content, R.id.button11);
                    if (button11 != null) {
                        missingChildId = R.id.button12;
                        Button button12 = ViewBindings.findChildViewById(content, R.id.button12);
                        if (button12 != null) {
                            missingChildId = R.id.button13;
                            Button button13 = ViewBindings.findChildViewById(content, R.id.button13);
                            if (button13 != null) {
                                missingChildId = R.id.button9;
                                Button button9 = ViewBindings.findChildViewById(content, R.id.button9);
                                if (button9 != null) {
                                    ConstraintLayout contentLayout = (ConstraintLayout) content;
                                    SecurityOptionsBinding positive = new SecurityOptionsBinding(button10, button11, button12, button13, button9);
                                    // The toolbar is searched for on the root, not on the content,
                                    // so its absence takes the outer error path with missingId set
                                    // to the toolbar.
                                    if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                                        CoordinatorLayout coordinator;
                                        // The toolbar is only checked for presence; it is looked
                                        // up again after setContentView because setSupportActionBar needs the view
                                        // in the activity's window.
                                        binding = new RootContentBinding(coordinator = (CoordinatorLayout) rootView, positive, 27, false);
                                        e_2.e("a.root", coordinator);
                                        RootContentBinding activityBinding = binding;
                                        if (activityBinding == null) {
                                            e_2.m("a");
                                            throw null;
                                        }
                                        // From here the coordinator is the activity's content,
                                        // which lets the findViewById calls below see the toolbar.
                                        setContentView((CoordinatorLayout) activityBinding.root);
                                        RootContentBinding loadedBinding = binding;
                                        if (loadedBinding == null) {
                                            e_2.m("a");
                                            throw null;
                                        }
                                        SecurityOptionsBinding loadedContent = (SecurityOptionsBinding) loadedBinding.content;
                                        e_2.e("a.contentPositive", loadedContent);
                                        contentBinding = loadedContent;
                                        // setSupportActionBar is given the toolbar twice; the second call passes the
                                        // same view after its null check, so the outcome is the
                                        // same as one call.
                                        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                                        View toolbar = findViewById(R.id.toolbar);
                                        e_2.e("findViewById(R.id.toolbar)", toolbar);
                                        setSupportActionBar((Toolbar) toolbar);
                                        ActionBar actionBar = getSupportActionBar();
                                        // getSupportActionBar() can be null if no action bar was set, so the
                                        // home-button flag is only applied when present.
                                        if (actionBar != null) {
                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                        }
                                        ActionBar actionBar1 = getSupportActionBar();
                                        if (actionBar1 != null) {
                                            actionBar1.show();
                                        }
                                        SecurityOptionsBinding buttons = contentBinding;
                                        if (buttons == null) {
                                            e_2.m("b");
                                            throw null;
                                        }
                                        // Listeners get indexes 0 to 4 in the order button9,
                                        // button10, button11, button12, button13, which is not the
                                        // order the buttons were passed to the binding (10, 11,
                                        // 12, 13, 9).
                                        AddReviewPositiveClickListener listener = new AddReviewPositiveClickListener(this, 0);
                                        buttons.button9.setOnClickListener(listener);
                                        buttons = contentBinding;
                                        if (buttons == null) {
                                            e_2.m("b");
                                            throw null;
                                        }
                                        listener = new AddReviewPositiveClickListener(this, 1);
                                        buttons.button10.setOnClickListener(listener);
                                        buttons = contentBinding;
                                        if (buttons == null) {
                                            e_2.m("b");
                                            throw null;
                                        }
                                        listener = new AddReviewPositiveClickListener(this, 2);
                                        buttons.button11.setOnClickListener(listener);
                                        buttons = contentBinding;
                                        if (buttons == null) {
                                            e_2.m("b");
                                            throw null;
                                        }
                                        listener = new AddReviewPositiveClickListener(this, 3);
                                        buttons.button12.setOnClickListener(listener);
                                        buttons = contentBinding;
                                        if (buttons == null) {
                                            e_2.m("b");
                                            throw null;
                                        }
                                        listener = new AddReviewPositiveClickListener(this, 4);
                                        buttons.button13.setOnClickListener(listener);
                                        return;
                                    }
                                    // Reached only when all five buttons exist but the toolbar
                                    // does not; the break skips the button error and reports
                                    // through the root view's resources.
                                    missingId = R.id.toolbar;
                                    break missingView;
                                }
                            }
                        }
                    }
                }
                // Reached when the content container exists but a button is missing; the resource
                // name is looked up through the content view.
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // Reached when either the content container or the toolbar is missing, with missingId
        // naming whichever one it was.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        e_2.f("item", item);
        // android.R.id.home is the up arrow enabled in onCreate; the activity finishes, yet the
        // item still goes to the superclass and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void openFinalReview(int category) {
        // Taken from the intent that started this screen; if the caller left out the extra, null
        // is forwarded as the phone.
        String phone = getIntent().getStringExtra("phone");
        Intent intent = new Intent(this, addReview_final.class);
        // The category is sent as text, so category 3 arrives as "3"; every review started here
        // carries type "5".
        intent.putExtra("category", String.valueOf(category));
        intent.putExtra("phone", phone);
        intent.putExtra("type", "5");
        startActivity(intent);
    }
}
