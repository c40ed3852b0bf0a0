/*
 * Shows a contacts help screen from activity_contacts_help and closes itself once the contacts
 * read permission is granted. onCreate checks that the button and three text views exist, keeps
 * the scroll-view root and button in binding, and hooks the button to a click listener coded 4.
 * The permission result callback finishes the activity when the first grant succeeded and
 * READ_CONTACTS is held. Pressing the up arrow also closes it.
 */
package callfilter.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import binding.ButtonLayoutBinding;

import com.google.android.material.datepicker.ScreenClickListener;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

public final class ContactsHelpActivity extends AppCompatActivity {

    public ButtonLayoutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_contacts_help, null, false);
        int missingId = R.id.button49;
        Button button = ViewBindings.findChildViewById(view, missingId);
        if (button != null) {
            missingId = R.id.textView47;
            TextView textView = ViewBindings.findChildViewById(view, missingId);
            if (textView != null) {
                missingId = R.id.textView48;
                TextView textView2 = ViewBindings.findChildViewById(view, missingId);
                if (textView2 != null) {
                    missingId = R.id.textView49;
                    TextView textView3 = ViewBindings.findChildViewById(view, missingId);
                    if (textView3 != null) {
                        // Only the root and button are kept; the three text views are required to
                        // exist but are not used after this check.
                        this.binding = new ButtonLayoutBinding((ScrollView) view, button);
                        setContentView((ScrollView) view);
                        // No toolbar is set here, so the action bar, if any, comes from the
                        // activity's theme; both calls are skipped when it is absent.
                        ActionBar actionBar = getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        ActionBar actionBar2 = getSupportActionBar();
                        if (actionBar2 != null) {
                            actionBar2.show();
                        }
                        ButtonLayoutBinding buttonLayoutBinding = this.binding;
                        if (buttonLayoutBinding != null) {
                            buttonLayoutBinding.button.setOnClickListener(new ScreenClickListener(4, this));
                            return;
                        }
                        e_2.m("b");
                        throw null;
                    }
                }
            }
        }
        // Reached when any required view is missing; missingId then holds the first absent id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        e_2.f("item", item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        e_2.f("permissions", permissions);
        e_2.f("grantResults", grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array leaves the activity open; requestCode is not checked, so any
        // request's result is handled the same way.
        boolean hasResult = !(grantResults.length == 0);
        if (hasResult) {
            // Both tests must pass: the first entry in grantResults must be granted, and
            // READ_CONTACTS must be held right now, so a grant of some other permission alone does
            // not close the screen.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }
}
