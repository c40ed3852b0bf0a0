/*
 * Shows the question-review screen, which has two buttons. onCreate checks that the content area,
 * both buttons and the toolbar exist, throwing a NullPointerException that names the first missing
 * view. It then shows the layout, makes the toolbar the action bar with an up arrow, and gives the
 * two buttons listeners with indexes 0 and 1. The up arrow closes the screen.
 */
package callfilter.app;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import bindings.ActivityCacheBinding;

import com.google.android.gms.internal.measurement.RootContentBinding;

import listeners.AddReviewQuestionClickListener;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

public final class addReview_question extends AppCompatActivity {
    /**
     * Root binding around the inflated CoordinatorLayout and the two-button group; setContentView
     * takes its root from here.
     */
    public RootContentBinding binding;
    /**
     * Button group read back from binding after setContentView; both listeners are attached
     * through it.
     */
    public ActivityCacheBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.activity_add_review_question, null, false);
        // Starts as the container's ID so a missing container is reported by that name; it becomes
        // the toolbar's ID only when the toolbar is the missing view.
        int missingId = R.id.content_question;
        View content = ViewBindings.findChildViewById(rootView, R.id.content_question);
        missingView: {
            if (content != null) {
                // Set before each lookup so the error below names the button that failed; if
                // button15 is missing, the message ends with button15's resource name.
                int missingChildId = R.id.button14;
                Button button14 = ViewBindings.findChildViewById(content, R.id.button14);
                if (button14 != null) {
                    missingChildId = R.id.button15;
                    Button button15 = ViewBindings.findChildViewById(content, R.id.button15);
                    if (button15 != null) {
                        ConstraintLayout contentLayout = (ConstraintLayout) content;
                        ActivityCacheBinding question = new ActivityCacheBinding(button14, 8, button15);
                        // Looked up on the root view, so a missing toolbar is reported through the
                        // outer path with missingId set to the toolbar.
                        if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                            CoordinatorLayout coordinator;
                            binding = new RootContentBinding(coordinator = (CoordinatorLayout) rootView, question, 28, false);
                            e_2.e("a.root", coordinator);
                            RootContentBinding activityBinding = binding;
                            if (activityBinding == null) {
                                e_2.m("a");
                                throw null;
                            }
                            setContentView((CoordinatorLayout) activityBinding.root);
                            RootContentBinding loadedBinding = binding;
                            if (loadedBinding == null) {
                                e_2.m("a");
                                throw null;
                            }
                            ActivityCacheBinding loadedContent = (ActivityCacheBinding) loadedBinding.content;
                            e_2.e("a.contentQuestion", loadedContent);
                            contentBinding = loadedContent;
                            // The toolbar is given to setSupportActionBar twice with the same
                            // view, which ends in the same state as a single call.
                            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                            View toolbar = findViewById(R.id.toolbar);
                            e_2.e("findViewById(R.id.toolbar)", toolbar);
                            setSupportActionBar((Toolbar) toolbar);
                            ActionBar actionBar = getSupportActionBar();
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                            ActionBar actionBar1 = getSupportActionBar();
                            if (actionBar1 != null) {
                                actionBar1.show();
                            }
                            ActivityCacheBinding buttons = contentBinding;
                            if (buttons == null) {
                                e_2.m("b");
                                throw null;
                            }
                            // Index 0 goes to the binding's first view and index 1 to its second,
                            // each through its own listener object.
                            AddReviewQuestionClickListener listener = new AddReviewQuestionClickListener(this, 0);
                            ((Button) buttons.first).setOnClickListener(listener);
                            buttons = contentBinding;
                            if (buttons == null) {
                                e_2.m("b");
                                throw null;
                            }
                            listener = new AddReviewQuestionClickListener(this, 1);
                            ((Button) buttons.second).setOnClickListener(listener);
                            return;
                        }
                        // Reached only when both buttons exist but the toolbar does not.
                        missingId = R.id.toolbar;
                        break missingView;
                    }
                }
                // A button is missing while the container exists; its name is resolved through the
                // container's resources.
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // Reports a missing container or toolbar, whichever missingId holds.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        e_2.f("item", item);
        // The up arrow enabled in onCreate closes this screen; the item is still passed to the
        // superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
