/*
 * Offers five buttons that turn security off for a period by storing an end time. onCreate checks
 * that the content_security block with its five buttons and a text view exists, then the toolbar.
 * It gathers the buttons into contentBinding and gives each a click listener coded 0 to 4 that
 * receives this activity. disableSecurityFor writes the current time plus a duration under
 * "disable" in the "Settings" preferences, shows a toast and starts MainActivity. The up arrow
 * closes the activity.
 */
package callfilter.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Date;

import binding.ActivityCacheBinding;
import binding.SecurityOptionsBinding;

import app.listeners.DisableSecurityClickListener;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

public final class DisableSecurityActivity extends AppCompatActivity {

    /**
     * Holds the five buttons from content_security; set once in onCreate and read only while
     * attaching listeners.
     */
    public SecurityOptionsBinding contentBinding;
    /**
     * Root binding created with code 2 and the security content; its content field is the source
     * of contentBinding.
     */
    public ActivityCacheBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_disable_security, null, false);
        int missingId = R.id.content_security;
        View content = ViewBindings.findChildViewById(inflate, missingId);
        if (content != null) {
            // missingContentId tracks lookups inside content_security and missingId tracks lookups
            // on the root, so each failure message takes its resource name from the view that was
            // searched.
            int missingContentId = R.id.button27;
            Button button = ViewBindings.findChildViewById(content, missingContentId);
            if (button != null) {
                missingContentId = R.id.button28;
                Button button2 = ViewBindings.findChildViewById(content, missingContentId);
                if (button2 != null) {
                    missingContentId = R.id.button29;
                    Button button3 = ViewBindings.findChildViewById(content, missingContentId);
                    if (button3 != null) {
                        missingContentId = R.id.button30;
                        Button button4 = ViewBindings.findChildViewById(content, missingContentId);
                        if (button4 != null) {
                            missingContentId = R.id.button31;
                            Button button5 = ViewBindings.findChildViewById(content, missingContentId);
                            if (button5 != null) {
                                missingContentId = R.id.textView11;
                                // textView11 must be present but is not kept in the binding.
                                if (((TextView) ViewBindings.findChildViewById(content, missingContentId)) != null) {
                                    ConstraintLayout layout = (ConstraintLayout) content;
                                    SecurityOptionsBinding securityOptionsBinding = new SecurityOptionsBinding(button, button2, button3, button4, button5);
                                    // The toolbar is searched on the root and only after all
                                    // content children passed; its absence is reported separately
                                    // below.
                                    if (((Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                        this.binding = new ActivityCacheBinding((CoordinatorLayout) inflate, 2, securityOptionsBinding);
                                        e_2.e("a.root", (CoordinatorLayout) inflate);
                                        setContentView((CoordinatorLayout) this.binding.root);
                                        ActivityCacheBinding activityCacheBinding = this.binding;
                                        Object obj = activityCacheBinding.content;
                                        e_2.e("a.contentSecurity", (SecurityOptionsBinding) obj);
                                        this.contentBinding = (SecurityOptionsBinding) obj;
                                        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                                        View toolbarView = findViewById(R.id.toolbar);
                                        e_2.e("findViewById(R.id.toolbar)", toolbarView);
                                        setSupportActionBar((Toolbar) toolbarView);
                                        // The up arrow shown here is handled by
                                        // onOptionsItemSelected, which finishes the activity.
                                        ActionBar actionBar = getSupportActionBar();
                                        if (actionBar != null) {
                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                        }
                                        ActionBar actionBar2 = getSupportActionBar();
                                        if (actionBar2 != null) {
                                            actionBar2.show();
                                        }
                                        // Each button gets its own listener index, 0 for button27
                                        // through 4 for button31; the throw-null branches below
                                        // run only if contentBinding is null.
                                        SecurityOptionsBinding securityOptionsBinding2 = this.contentBinding;
                                        if (securityOptionsBinding2 != null) {
                                            securityOptionsBinding2.button27.setOnClickListener(new DisableSecurityClickListener(this, 0));
                                            SecurityOptionsBinding securityOptionsBinding3 = this.contentBinding;
                                            if (securityOptionsBinding3 != null) {
                                                securityOptionsBinding3.button28.setOnClickListener(new DisableSecurityClickListener(this, 1));
                                                SecurityOptionsBinding securityOptionsBinding4 = this.contentBinding;
                                                if (securityOptionsBinding4 != null) {
                                                    securityOptionsBinding4.button29.setOnClickListener(new DisableSecurityClickListener(this, 2));
                                                    SecurityOptionsBinding securityOptionsBinding5 = this.contentBinding;
                                                    if (securityOptionsBinding5 != null) {
                                                        securityOptionsBinding5.button30.setOnClickListener(new DisableSecurityClickListener(this, 3));
                                                        SecurityOptionsBinding securityOptionsBinding6 = this.contentBinding;
                                                        if (securityOptionsBinding6 != null) {
                                                            securityOptionsBinding6.button31.setOnClickListener(new DisableSecurityClickListener(this, 4));
                                                            return;
                                                        }
                                                        e_2.m("b");
                                                        throw null;
                                                    }
                                                    e_2.m("b");
                                                    throw null;
                                                }
                                                e_2.m("b");
                                                throw null;
                                            }
                                            e_2.m("b");
                                            throw null;
                                        }
                                        e_2.m("b");
                                        throw null;
                                    }
                                    // Reached when all content children exist but the root lacks
                                    // the toolbar.
                                    missingId = R.id.toolbar;
                                    String resourceName = inflate.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            }
                        }
                    }
                }
            }
            // A content child is missing; its name comes from content, where missingContentId was
            // searched.
            String resourceName = content.getResources().getResourceName(missingContentId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only when content_security itself is absent.
        String resourceName2 = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        e_2.f("item", item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores an end time rather than a duration: the current epoch time in milliseconds plus
     * duration, so duration is taken in milliseconds. For example, a call with 3600000 at a
     * current time of 1000000 stores 4600000 under "disable".
     */
    public final void disableSecurityFor(long duration) {
        // Wrapping currentTimeMillis in a Date and reading getTime gives back the same millisecond
        // value.
        long time = new Date(System.currentTimeMillis()).getTime();
        long disableUntil = time + duration;
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The editor is null-guarded; if no preferences object is returned, nothing is stored but
        // the toast and navigation still happen.
        SharedPreferences.Editor editorEdit = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editorEdit != null) {
            editorEdit.putLong("disable", disableUntil);
        }
        if (editorEdit != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without blocking the UI thread.
            editorEdit.apply();
        }
        Toast.makeText(getApplicationContext(), getString(R.string.sDisableSecurityToast), Toast.LENGTH_SHORT).show();
        // A new MainActivity is started from the application context; this activity is not
        // finished here.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }
}
