/*
 * Screen with two preference-backed switches, passive mode and hybrid mode, and a permission
 * status line. onCreate verifies nine views under content_mode plus the toolbar, binds them and
 * sets up the action bar with an up arrow. It then restores the switches from the "Settings"
 * preferences and updates the permission text, and only after that attaches the toggle and click
 * listeners. onResume and onActivityResult call refreshPermissionStatus.
 * onRequestPermissionsResult calls it as well, except when the first result is granted but
 * READ_PHONE_STATE is still denied. refreshPermissionStatus marks the permissions as granted once
 * overlay drawing and READ_PHONE_STATE are both allowed. All these methods read contentBinding,
 * which onCreate sets; reading it while it is null throws UninitializedPropertyAccessException
 * named b.
 */
package callfilter.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import binding.ActivityCacheBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import content.PassiveModeContentBinding;

import app.listeners.PassiveModeClickListener;
import app.listeners.PassiveModeToggleListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class PassiveModeActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Outer binding; its root is the content view and its content field holds the
     * PassiveModeContentBinding built in onCreate.
     */
    public ActivityCacheBinding binding;
    /**
     * Read by refreshPermissionStatus, loadSwitchStates and the listener setup; it stays null
     * until onCreate reaches its assignment.
     */
    public PassiveModeContentBinding contentBinding;

    /**
     * Runs for any request and result code; data goes only to super, and the status comes from
     * re-checking the permissions, not from what the result says.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshPermissionStatus();
    }

    /**
     * onCreate first validates all views, then installs the content view and action bar, then
     * restores state, and attaches listeners last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached; nothing is shown until setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_passive_mode, null, false);
        // Reported at the end when content_mode is missing, or replaced with the toolbar id when
        // the toolbar lookup fails.
        int missingId = R.id.content_mode;
        // findChildViewById returns null instead of throwing; every lookup below is null-checked
        // before its result is used.
        View content = ViewBindings.findChildViewById(root, R.id.content_mode);
        // A missing toolbar leaves this block and is reported against the root view
        findViews:
        {
            if (content != null) {
                // Updated ahead of each of the nine lookups, so a null result reports the id just
                // tried. Example: if only textAlertBeta is absent, the six lookups before it
                // succeed, the message names textAlertBeta, and the remaining three lookups are
                // skipped.
                int missingChildId = R.id.button41;
                Button button = (Button) ViewBindings.findChildViewById(content, R.id.button41);
                if (button != null) {
                    missingChildId = R.id.help2;
                    TextView tvHelper = (TextView) ViewBindings.findChildViewById(content, R.id.help2);
                    if (tvHelper != null) {
                        missingChildId = R.id.switchHybridMode;
                        SwitchMaterial smHybridMode = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.switchHybridMode);
                        if (smHybridMode != null) {
                            missingChildId = R.id.switchPassiveMode;
                            SwitchMaterial smPassiveMode = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.switchPassiveMode);
                            if (smPassiveMode != null) {
                                missingChildId = R.id.textAboutPassiveMode;
                                TextView tvAboutPassiveMode = (TextView) ViewBindings.findChildViewById(content, R.id.textAboutPassiveMode);
                                if (tvAboutPassiveMode != null) {
                                    missingChildId = R.id.textAlertBeta;
                                    TextView tvAlertBeta = (TextView) ViewBindings.findChildViewById(content, R.id.textAlertBeta);
                                    if (tvAlertBeta != null) {
                                        missingChildId = R.id.textHybridModeHelper;
                                        TextView tvHybridMode = (TextView) ViewBindings.findChildViewById(content, R.id.textHybridModeHelper);
                                        if (tvHybridMode != null) {
                                            missingChildId = R.id.textPassiveModeHelper;
                                            TextView tvPassiveMode = (TextView) ViewBindings.findChildViewById(content, R.id.textPassiveModeHelper);
                                            if (tvPassiveMode != null) {
                                                missingChildId = R.id.textPermissionWarning;
                                                TextView tvPermissionWarning = (TextView) ViewBindings.findChildViewById(content, R.id.textPermissionWarning);
                                                if (tvPermissionWarning != null) {
                                                    // Throws ClassCastException if content_mode is not a
                                                    // ScrollView.
                                                    ScrollView scrollView = (ScrollView) content;
                                                    // Reached only when all nine children were found;
                                                    // the binding is built from five of them.
                                                    PassiveModeContentBinding contentPassiveMode = new PassiveModeContentBinding(button, tvHelper, smHybridMode, smPassiveMode, tvPermissionWarning);
                                                    // Searched under root rather than content, so a
                                                    // missing toolbar is reported through missingId with
                                                    // root's resources.
                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                                        // Created only after the toolbar check has passed.
                                                        this.binding = new ActivityCacheBinding(coordinatorLayout, 7, contentPassiveMode);
                                                        // Throws a NullPointerException mentioning a.root if
                                                        // the value is null.
                                                        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "a.root");

                                                        ActivityCacheBinding activityCacheBinding = this.binding;
                                                        if (activityCacheBinding != null) {
                                                            // Must precede the activity-level findViewById calls
                                                            // below, which search only the installed content
                                                            // view.
                                                            setContentView((CoordinatorLayout) activityCacheBinding.root);
                                                        } else {
                                                            // Kotlin's helper throws
                                                            // UninitializedPropertyAccessException, so throw
                                                            // null is not reached; each else branch in this
                                                            // class follows the same pattern.
                                                            Intrinsics.throwUninitializedPropertyAccessException("a");
                                                            throw null;
                                                        }
                                                        ActivityCacheBinding activityCacheBinding1 = this.binding;
                                                        if (activityCacheBinding1 != null) {
                                                            // Casts the generic content field back to the type
                                                            // built above; a null value throws mentioning
                                                            // a.contentMode.
                                                            PassiveModeContentBinding passiveModeContentBinding = (PassiveModeContentBinding) activityCacheBinding1.content;
                                                            Intrinsics.checkNotNullExpressionValue(passiveModeContentBinding, "a.contentMode");
                                                            this.contentBinding = passiveModeContentBinding;
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("a");
                                                            throw null;
                                                        }
                                                        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

                                                        View toolbarView = findViewById(R.id.toolbar);
                                                        // Throws a NullPointerException mentioning the
                                                        // lookup if the toolbar is not found in the content
                                                        // view.
                                                        Intrinsics.checkNotNullExpressionValue(toolbarView, "findViewById(R.id.toolbar)");
                                                        setSupportActionBar((Toolbar) toolbarView);
                                                        ActionBar actionBar = getSupportActionBar();
                                                        if (actionBar != null) {
                                                            // Shows the up arrow; pressing it reaches
                                                            // onOptionsItemSelected as android.R.id.home.
                                                            actionBar.setDisplayHomeAsUpEnabled(true);
                                                        }
                                                        ActionBar actionBar2 = getSupportActionBar();
                                                        if (actionBar2 != null) {
                                                            actionBar2.show();
                                                        }
                                                        // Runs before any listener is attached, so restoring
                                                        // a saved checked state here does not invoke
                                                        // PassiveModeToggleListener during creation.
                                                        loadSwitchStates();
                                                        refreshPermissionStatus();

                                                        // PassiveModeToggleListener gets 0 for the passive
                                                        // switch and 1 for the hybrid switch; the
                                                        // PassiveModeClickListener pair uses 0 for helpText
                                                        // and 1 for the button.
                                                        PassiveModeContentBinding passiveModeContentBinding1 = PassiveModeActivity.this.contentBinding;
                                                        if (passiveModeContentBinding1 != null) {
                                                            ((SwitchMaterial) passiveModeContentBinding1.passiveModeSwitch).setOnCheckedChangeListener(new PassiveModeToggleListener(this, 0));
                                                            PassiveModeContentBinding passiveModeContentBinding2 = PassiveModeActivity.this.contentBinding;
                                                            if (passiveModeContentBinding2 != null) {
                                                                ((SwitchMaterial) passiveModeContentBinding2.hybridModeSwitch).setOnCheckedChangeListener(new PassiveModeToggleListener(this, 1));
                                                                PassiveModeContentBinding passiveModeContentBinding3 = PassiveModeActivity.this.contentBinding;
                                                                if (passiveModeContentBinding3 != null) {
                                                                    ((TextView) passiveModeContentBinding3.helpText).setOnClickListener(new PassiveModeClickListener(this, 0));
                                                                    PassiveModeContentBinding passiveModeContentBinding4 = PassiveModeActivity.this.contentBinding;
                                                                    if (passiveModeContentBinding4 != null) {
                                                                        ((Button) passiveModeContentBinding4.button).setOnClickListener(new PassiveModeClickListener(this, 1));
                                                                        // Successful end of onCreate; the code after the
                                                                        // labelled block runs only when a view was missing.
                                                                        return;
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("b");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("b");
                                                            throw null;
                                                        }
                                                    }
                                                    missingId = R.id.toolbar;
                                                    break findViews;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A child of content is missing; the name comes from missingChildId in
                // package:id/name form.
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // content_mode or the toolbar is missing; the name comes from missingId.
        String message2 = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message2);
    }

    /**
     * The up arrow finishes the activity, but the item is still passed to super and its return
     * value is returned, so home also gets the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Throws if item is null, before any menu handling.
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the first entry of grantResults is examined, whatever requestCode is.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results or a denied first result fall through to refreshPermissionStatus. The
        // length check comes first so grantResults[0] is never read from an empty array, which
        // Android delivers when the request is interrupted.
        if ((!(grantResults.length == 0)) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A granted first result refreshes only if READ_PHONE_STATE is granted right now;
            // otherwise the method returns and the views stay unchanged.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                refreshPermissionStatus();
                return;
            }
            return;
        }
        refreshPermissionStatus();
    }

    /**
     * Re-reads preferences and permissions each time the activity returns to the foreground. The
     * toggle listeners are attached by now, and setChecked(true) calls them only when a switch
     * actually goes from unchecked to checked.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadSwitchStates();
        refreshPermissionStatus();
    }

    /**
     * Acts only when overlay drawing, via Settings.canDrawOverlays, and READ_PHONE_STATE are both
     * granted. It then logs CHECKED under the tag Callfilter, puts the pas_PermissionsGranted text
     * in textPermissionWarning and disables the button. If either permission is missing, it
     * returns without changing the views.
     */
    public final void refreshPermissionStatus() {
        if (Settings.canDrawOverlays(this) && ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            Log.d("Callfilter", "CHECKED");
            // A null contentBinding throws UninitializedPropertyAccessException named b, so this
            // needs onCreate to have bound the views first.
            PassiveModeContentBinding passiveModeContentBinding = this.contentBinding;
            if (passiveModeContentBinding != null) {
                String string = getString(R.string.pas_PermissionsGranted);
                ((TextView) passiveModeContentBinding.textPermissionWarning).setText(string);
                PassiveModeContentBinding passiveModeContentBinding2 = this.contentBinding;
                if (passiveModeContentBinding2 != null) {
                    ((Button) passiveModeContentBinding2.button).setEnabled(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
    }

    /**
     * Reads the private preferences file named Settings, where an absent key counts as false. A
     * switch is only ever set to checked here, so a false value leaves it as it is.
     */
    public final void loadSwitchStates() {
        SharedPreferences sharedPreferences;
        Context applicationContext = getApplicationContext();
        // If there is no application context, sharedPreferences stays null and both checks below
        // evaluate to false.
        if (applicationContext != null) {
            sharedPreferences = applicationContext.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        // Example: passiveMode true and hybridMode false checks the passive switch and leaves the
        // hybrid switch untouched.
        if (sharedPreferences != null ? sharedPreferences.getBoolean("passiveMode", false) : false) {
            PassiveModeContentBinding passiveModeContentBinding = this.contentBinding;
            if (passiveModeContentBinding != null) {
                ((SwitchMaterial) passiveModeContentBinding.passiveModeSwitch).setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
        // Independent of the passiveMode check above; both switches can end up checked when both
        // keys are true.
        if (sharedPreferences != null ? sharedPreferences.getBoolean("hybridMode", false) : false) {
            PassiveModeContentBinding passiveModeContentBinding2 = this.contentBinding;
            if (passiveModeContentBinding2 != null) {
                ((SwitchMaterial) passiveModeContentBinding2.hybridModeSwitch).setChecked(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
            }
        }
    }
}
