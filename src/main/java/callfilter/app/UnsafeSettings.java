/*
 * Builds a settings screen of seven switches and one button and restores each switch from the
 * private "Settings" preferences. onCreate looks up every required view by id and throws a
 * NullPointerException naming the first one missing. Otherwise it loads the stored booleans, then
 * attaches a listener to each switch and to the button. setExpectContacts and setMuteCalls store
 * their keys only under conditions: the contacts flag needs READ_CONTACTS, which may be requested
 * first and then stored from onRequestPermissionsResult, and call muting needs Android 10 or
 * newer. When a condition fails, the handler unchecks the matching switch.
 */
package callfilter.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.ContentUnsafeBinding;
import com.google.android.material.datepicker.ScreenClickListener;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.listeners.UnsafeSettingsToggleListener;

import bindings.ActivityBackupBinding;

public final class UnsafeSettings extends AppCompatActivity {

    /**
     * Set in onCreate only after every view is found. Its first, second and third fields are read
     * back and cast to the root CoordinatorLayout, the content binding and the toolbar.
     */
    public ActivityBackupBinding binding;

    /**
     * Taken from binding.second in onCreate. onRequestPermissionsResult and setMuteCalls read
     * switches through it, so they rely on onCreate having finished normally.
     */
    public ContentUnsafeBinding contentBinding;

    public final static int DEFAULT_VALUE = 0;

    /**
     * Views are resolved in a fixed order. Only when all are present does it build the bindings,
     * restore switch states and attach listeners; on any other path it throws instead of
     * returning.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, so the tree stands alone until setContentView
        // attaches it below.
        View view = getLayoutInflater().inflate(R.layout.activity_unsafe_settings, null, false);

        // id starts as the content container's id so the outermost throw can name it. It is
        // replaced by the toolbar id only when the toolbar lookup fails.
        int id = R.id.content_unsafe;
        View content = ViewBindings.findChildViewById(view, R.id.content_unsafe);
        if (content != null) {
            // childId is set to each view's id just before that view is looked up. When a lookup
            // returns null, the nesting unwinds to the throw after the block with childId still
            // naming that view. Example: if button36 is absent, childId holds R.id.button36 and
            // the exception message carries its resource name.
            int childId = R.id.blockAllExpectContacts;
            SwitchMaterial blockAllExpectContacts = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.blockAllExpectContacts);
            if (blockAllExpectContacts != null) {
                childId = R.id.button36;
                Button button36 = (Button) ViewBindings.findChildViewById(content, R.id.button36);
                if (button36 != null) {
                    childId = R.id.doNotShowContactsError;
                    SwitchMaterial doNotShowContactsError = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.doNotShowContactsError);
                    if (doNotShowContactsError != null) {
                        childId = R.id.muteCalls;
                        SwitchMaterial muteCalls = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.muteCalls);
                        if (muteCalls != null) {
                            childId = R.id.notAskNotification;
                            SwitchMaterial notAskNotification = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.notAskNotification);
                            if (notAskNotification != null) {
                                childId = R.id.switchCompactMode;
                                SwitchMaterial switchCompactMode = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.switchCompactMode);
                                if (switchCompactMode != null) {
                                    childId = R.id.switchHideContacts;
                                    SwitchMaterial switchHideContacts = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.switchHideContacts);
                                    if (switchHideContacts != null) {
                                        childId = R.id.switchUseMasks;
                                        SwitchMaterial switchUseMasks = (SwitchMaterial) ViewBindings.findChildViewById(content, R.id.switchUseMasks);
                                        if (switchUseMasks != null) {
                                            childId = R.id.textCompactMode;
                                            TextView textCompactMode = (TextView) ViewBindings.findChildViewById(content, R.id.textCompactMode);
                                            if (textCompactMode != null) {
                                                childId = R.id.textDoNotShowContactsError;
                                                TextView textDoNotShowContactsError = (TextView) ViewBindings.findChildViewById(content, R.id.textDoNotShowContactsError);
                                                if (textDoNotShowContactsError != null) {
                                                    childId = R.id.textHideContacts;
                                                    TextView textHideContacts = (TextView) ViewBindings.findChildViewById(content, R.id.textHideContacts);
                                                    if (textHideContacts != null) {
                                                        childId = R.id.textMuteCalls;
                                                        TextView textMuteCalls = (TextView) ViewBindings.findChildViewById(content, R.id.textMuteCalls);
                                                        if (textMuteCalls != null) {
                                                            childId = R.id.textNotAskNotification;
                                                            TextView textNotAskNotification = (TextView) ViewBindings.findChildViewById(content, R.id.textNotAskNotification);
                                                            if (textNotAskNotification != null) {
                                                                childId = R.id.textView15;
                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(content, R.id.textView15);
                                                                if (textView15 != null) {
                                                                    childId = R.id.textView16;
                                                                    TextView textView16 = (TextView) ViewBindings.findChildViewById(content, R.id.textView16);
                                                                    if (textView16 != null) {
                                                                        childId = R.id.textView17;
                                                                        TextView textView17 = (TextView) ViewBindings.findChildViewById(content, R.id.textView17);
                                                                        if (textView17 != null) {
                                                                            // The cast requires the content container to be a
                                                                            // ScrollView; any other view type throws
                                                                            // ClassCastException here.
                                                                            ScrollView contentRoot = (ScrollView) content;
                                                                            // Only the eight interactive views are passed on.
                                                                            // The text views are checked for presence but not
                                                                            // kept.
                                                                            ContentUnsafeBinding contentUnsafeBinding = new ContentUnsafeBinding(
                                                                                    blockAllExpectContacts, button36, doNotShowContactsError, muteCalls, notAskNotification,
                                                                                    switchCompactMode, switchHideContacts, switchUseMasks);
                                                                            int toolbarId = R.id.toolbar;
                                                                            // The toolbar is searched in the inflated root, not
                                                                            // inside the content container.
                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);

                                                                            if (toolbar != null) {
                                                                                // Reached only when all content views and the
                                                                                // toolbar exist. The cast in setContentView requires
                                                                                // the inflated root to be a CoordinatorLayout.
                                                                                binding = new ActivityBackupBinding((CoordinatorLayout) view, contentUnsafeBinding, toolbar, 19);
                                                                                setContentView((CoordinatorLayout) binding.first);

                                                                                contentBinding = (ContentUnsafeBinding) binding.second;

                                                                                // Must come before getSupportActionBar so that the
                                                                                // calls below act on this toolbar.
                                                                                setSupportActionBar((Toolbar) binding.third);
                                                                                setSupportActionBar((Toolbar) binding.third);

                                                                                // getSupportActionBar() is called again before each use and checked
                                                                                // for null each time, because no action bar may be
                                                                                // present.
                                                                                ActionBar ab = getSupportActionBar();
                                                                                if (ab != null) {
                                                                                    // With the up arrow shown, tapping it delivers
                                                                                    // android.R.id.home, which onOptionsItemSelected
                                                                                    // turns into finish().
                                                                                    ab.setDisplayHomeAsUpEnabled(true);
                                                                                }
                                                                                ActionBar ab2 = getSupportActionBar();
                                                                                if (ab2 != null) {
                                                                                    ab2.show();
                                                                                }

                                                                                Context context = getApplicationContext();
                                                                                // sp stays null only if the application context is
                                                                                // null, and every read below then falls back to
                                                                                // false.
                                                                                SharedPreferences sp = null;
                                                                                if (context != null) {
                                                                                    sp = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                                                                                }
                                                                                // Only a stored true changes a switch; a missing key
                                                                                // or false leaves it as inflated. These restores run
                                                                                // before any listener is attached, so checking a
                                                                                // switch here triggers no listener.
                                                                                if (sp != null ? sp.getBoolean("compactMode", false) : false) {
                                                                                    ((SwitchMaterial) contentBinding.switchCompactMode).setChecked(true);
                                                                                }
                                                                                if (sp != null ? sp.getBoolean("hideContacts", false) : false) {
                                                                                    ((SwitchMaterial) contentBinding.switchHideContacts).setChecked(true);
                                                                                }
                                                                                if (sp != null ? sp.getBoolean("useMasks", false) : false) {
                                                                                    ((SwitchMaterial) contentBinding.switchUseMasks).setChecked(true);
                                                                                }
                                                                                // The key "expectContacts" backs the
                                                                                // blockAllExpectContacts switch and is
                                                                                // written by setExpectContacts and
                                                                                // onRequestPermissionsResult.
                                                                                if (sp != null ? sp.getBoolean("expectContacts", false) : false) {
                                                                                    ((SwitchMaterial) contentBinding.blockAllExpectContacts).setChecked(true);
                                                                                }
                                                                                if (sp != null ? sp.getBoolean("notAsk", false) : false) {
                                                                                    ((SwitchMaterial) contentBinding.notAskNotification).setChecked(true);
                                                                                }
                                                                                if (sp != null ? sp.getBoolean("muteCalls", false) : false) {
                                                                                    ((SwitchMaterial) contentBinding.muteCalls).setChecked(true);
                                                                                }
                                                                                // The key "dnsContactsError" backs the
                                                                                // doNotShowContactsError switch.
                                                                                if (sp != null ? sp.getBoolean("dnsContactsError", false) : false) {
                                                                                    ((SwitchMaterial) contentBinding.doNotShowContactsError).setChecked(true);
                                                                                }

                                                                                ((SwitchMaterial) contentBinding.switchCompactMode).setOnCheckedChangeListener(new UnsafeSettingsToggleListener(this, 0));

                                                                                ((SwitchMaterial) contentBinding.switchHideContacts).setOnCheckedChangeListener(new UnsafeSettingsToggleListener(this, 1));

                                                                                ((SwitchMaterial) contentBinding.switchUseMasks).setOnCheckedChangeListener(new UnsafeSettingsToggleListener(this, 2));

                                                                                ((SwitchMaterial) contentBinding.notAskNotification).setOnCheckedChangeListener(new UnsafeSettingsToggleListener(this, 3));

                                                                                ((SwitchMaterial) contentBinding.blockAllExpectContacts).setOnCheckedChangeListener(new UnsafeSettingsToggleListener(this, 4));

                                                                                ((SwitchMaterial) contentBinding.muteCalls).setOnCheckedChangeListener(new UnsafeSettingsToggleListener(this, 5));

                                                                                ((SwitchMaterial) contentBinding.doNotShowContactsError).setOnCheckedChangeListener(new UnsafeSettingsToggleListener(this, 6));

                                                                                ((Button) contentBinding.button36).setOnClickListener(new ScreenClickListener(11, this));
                                                                                // The only normal exit; every other path ends in a
                                                                                // throw. By now each switch has its own listener,
                                                                                // each built with a distinct integer from 0 to 6,
                                                                                // and button36 has a click listener built with 11.
                                                                                return;
                                                                            }
                                                                            id = toolbarId;
                                                                            // Reached when every content view exists but the
                                                                            // toolbar does not. id is switched so the message
                                                                            // names the toolbar.
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when the content container exists but one of its required children is
            // missing; childId names the first one not found.
            throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(childId)));
        }
        // Reached when the content container itself is missing, with id still R.id.content_unsafe.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Only the home (up) item is handled, by finishing the activity. The item is still passed to
     * the superclass, whose result is returned in every case.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decides only from the first result and never checks requestCode, so every permission result
     * delivered to this activity goes through the same test.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array counts as a denial. Example: a result with empty arrays
        // shows the toast and unchecks the switch.
        if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // READ_CONTACTS is checked again directly, so a grant of some other first permission
            // stores nothing.
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences sp = getSharedPreferences("Settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp != null ? sp.edit() : null;
                if (editor != null) {
                    // Only true is written on this path. A denial takes the else branch and leaves
                    // the stored value as it was.
                    editor.putBoolean("expectContacts", true);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
        } else {
            // setChecked(false) notifies the switch's change listener when the state actually
            // changes. It needs contentBinding, which is set in onCreate.
            Toast.makeText(this, getString(R.string.sAccessToContactsNotGranted), Toast.LENGTH_SHORT).show();
            ((SwitchMaterial) contentBinding.blockAllExpectContacts).setChecked(false);
        }
    }

    /**
     * Turning the flag off is stored at once. Turning it on is stored at once only if
     * READ_CONTACTS is already granted; otherwise it requests the permission with request code 62,
     * writes nothing, and leaves the write to onRequestPermissionsResult.
     */
    public final void setExpectContacts(boolean v) {

        if (v) {
            // Если нет разрешения на контакты
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                    // Example: with no permission, setExpectContacts(true) ends here. The switch
                    // stays checked until the result arrives, and a denial then unchecks it.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 62);

                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, 62);
                }
            } else {
                // Permission is already granted and v is true here, so the flag is stored as true.
                SharedPreferences sp = getApplicationContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp != null ? sp.edit() : null;
                if (editor != null) {
                    editor.putBoolean("expectContacts", v);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
        } else {
            // Disabling needs no permission, so false is written whatever the permission state.
            SharedPreferences sp2 = getApplicationContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = sp2.edit();
            if (editor2 != null) {
                editor2.putBoolean("expectContacts", v);
            }
            if (editor2 != null) {
                editor2.apply();
            }
        }
    }

    /**
     * Stores the muteCalls flag only on Android 10 (API 29) or newer; older versions reject the
     * change.
     */
    public final void setMuteCalls(boolean v) {
        // Example: on API 28, switching it on shows the toast and flips the switch back off, and
        // the stored value stays unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Toast.makeText(this, getString(R.string.toast_Android10_newer), Toast.LENGTH_SHORT).show();
            ((SwitchMaterial) contentBinding.muteCalls).setChecked(false);
        } else {
            // On supported versions both true and false are stored, so switching off clears an
            // earlier true.
            SharedPreferences sp = getSharedPreferences("Settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp != null ? sp.edit() : null;
            if (editor != null) {
                editor.putBoolean("muteCalls", v);
            }
            if (editor != null) {
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
            }
        }
    }
}
