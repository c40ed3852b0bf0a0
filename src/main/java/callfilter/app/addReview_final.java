/*
 * Sets up a screen with a text field, a switch and a button. onCreate resolves each required view
 * by id and throws a NullPointerException naming the first one missing. Otherwise it builds the
 * bindings, sets the toolbar as action bar with an up arrow, focuses the text field and attaches a
 * click listener to the button. Pressing up finishes the activity.
 */
package callfilter.app;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.measurement.RootContentBinding;
import com.google.android.material.datepicker.ScreenClickListener;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import bindings.ActivityBackupBinding;

public final class addReview_final extends AppCompatActivity {

    /**
     * Set in onCreate. Its root is cast to the CoordinatorLayout shown on screen and its content
     * to contentBinding.
     */
    public RootContentBinding binding;

    /**
     * Its first and second fields are read back as the button and the text field.
     */
    public ActivityBackupBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_add_review_final, null, false);
        // As in the other screens, id names the container and childId is updated before each child
        // lookup, so each throw below names the first view not found.
        int id = R.id.content_final;
        View content = ViewBindings.findChildViewById(view, R.id.content_final);
        if (content != null) {
            int childId = R.id.button8;
            Button button = (Button) ViewBindings.findChildViewById(content, R.id.button8);
            if (button != null) {
                childId = R.id.editText;
                EditText editText = (EditText) ViewBindings.findChildViewById(content, R.id.editText);
                if (editText != null) {
                    childId = R.id.switchIsHuman;
                    SwitchMaterial switchIsHuman = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.switchIsHuman);
                    if (switchIsHuman != null) {
                        childId = R.id.textInputLayout2;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(content, R.id.textInputLayout2);
                        if (textInputLayout != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) content;
                            // textInputLayout only has to exist; the binding receives the button,
                            // the text field and the switch.
                            ActivityBackupBinding contentFinalBinding = new ActivityBackupBinding(
                                    button, editText, switchIsHuman, 21);

                            int toolbarId = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);

                            if (toolbar != null) {
                                binding = new RootContentBinding((CoordinatorLayout) view, contentFinalBinding, 25, false);
                                setContentView((CoordinatorLayout) binding.root);

                                contentBinding = (ActivityBackupBinding) binding.content;

                                // Runs after setContentView, since findViewById on the activity
                                // searches the view set there and would find nothing before it.
                                setSupportActionBar(findViewById(R.id.toolbar));
                                setSupportActionBar(findViewById(R.id.toolbar));

                                ActionBar ab = getSupportActionBar();
                                if (ab != null) {
                                    ab.setDisplayHomeAsUpEnabled(true);
                                }
                                ActionBar ab2 = getSupportActionBar();
                                if (ab2 != null) {
                                    ab2.show();
                                }

                                ((EditText) contentBinding.second).requestFocus();

                                ((Button) contentBinding.first).setOnClickListener(new ScreenClickListener(12, this));
                                // Normal exit: the text field has focus and the button has a click
                                // listener built with 12.
                                return;
                            }
                            id = toolbarId;
                            // Reached when all content views exist but the toolbar does not.
                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));

                        }
                    }
                }
            }
            // Reached when the container exists but a required child is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(childId)));
        }
        // Reached when the content container itself is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    /**
     * The up arrow, enabled in onCreate, closes this screen. The superclass still receives the
     * item and supplies the result.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
