/*
 * Screen for managing one named list: it shows the stored list name, its load status and last
 * date, lets the user load or delete the list, and toggles auto-update, online and offline modes.
 * Its state lives in the "Settings" shared preferences under clName, clStatus, clDate, clAuto,
 * clOnline and clOffline. onCreate and onResume read that state back into the views through
 * updateStatusView and restoreSwitchStates. A loaded list is two files in the app's files
 * directory, <name>.txt and <name>_index.txt. Loading and deep links run as coroutines on the IO
 * dispatcher, while switch and button events go to PblToggleListener and PblClickListener, which
 * both receive this activity.
 */
package callfilter.app;

import app.subscription.ActivityPblBinding;

import androidx.appcompat.app.ActionBar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import listeners.DeepLinkSetJob;
import listeners.ListLoadJob;
import app.listeners.PblToggleListener;
import app.listeners.PblClickListener;

import listloader.ListLoader;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

public final class PblActivity extends AppCompatActivity {
    // Read by PblClickListener and PblToggleListener
    public static final int ID = 0;
    /**
     * Assigned in onCreate; every other method reads views through it, so none of them may run
     * before onCreate has finished building it.
     */
    public ActivityPblBinding b;

    /**
     * Builds the binding by hand from its own inflation of activity_pbl and makes that the content
     * view. It then fills the views from preferences and turns the subscription-gated switches off
     * for non-subscribers. Listeners are attached only after that, and a deep link, if present, is
     * handled last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This content view is replaced further down by the ScrollView inflated for the binding,
        // so the views the listeners use come from that second inflation.
        setContentView(R.layout.activity_pbl);

        // The Up arrow shown here is handled by onOptionsItemSelected, which finishes the
        // activity.
        ActionBar upActionBar = getSupportActionBar();
        if (upActionBar != null)
            upActionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.show();
        // A separate inflation supplies the views the binding holds; its root later becomes the
        // content view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_pbl, (ViewGroup) null, false);
        // missingViewId is set to each ID just before it is looked up. When a lookup returns null
        // and control falls out of the nested ifs, the exception therefore names that view; for
        // example, if loadList is absent the message carries the resource name of R.id.loadList.
        int missingViewId = R.id.delete_list;
        Button button = ViewBindings.findChildViewById(inflate, R.id.delete_list);
        if (button != null) {
            missingViewId = R.id.editTextText;
            EditText editText = ViewBindings.findChildViewById(inflate, R.id.editTextText);
            if (editText != null) {
                missingViewId = R.id.loadList;
                Button button2 = ViewBindings.findChildViewById(inflate, R.id.loadList);
                if (button2 != null) {
                    missingViewId = R.id.switchAutoUpdate;
                    SwitchMaterial switchMaterial = ViewBindings.findChildViewById(inflate, R.id.switchAutoUpdate);
                    if (switchMaterial != null) {
                        missingViewId = R.id.switchOffline;
                        SwitchMaterial switchMaterial2 = ViewBindings.findChildViewById(inflate, R.id.switchOffline);
                        if (switchMaterial2 != null) {
                            missingViewId = R.id.switchOnline;
                            SwitchMaterial switchMaterial3 = ViewBindings.findChildViewById(inflate, R.id.switchOnline);
                            if (switchMaterial3 != null) {
                                missingViewId = R.id.textStatus;
                                TextView textView = ViewBindings.findChildViewById(inflate, R.id.textStatus);
                                if (textView != null) {
                                    missingViewId = R.id.textStatus2;
                                    TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.textStatus2);
                                    if (textView2 != null) {
                                        // textView10 through textView46 are required to exist but
                                        // are not stored in the binding.
                                        missingViewId = R.id.textView10;
                                        TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.textView10);
                                        if (textView3 != null) {
                                            missingViewId = R.id.textView30;
                                            TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.textView30);
                                            if (textView4 != null) {
                                                missingViewId = R.id.textView43;
                                                TextView textView5 = ViewBindings.findChildViewById(inflate, R.id.textView43);
                                                if (textView5 != null) {
                                                    missingViewId = R.id.textView44;
                                                    TextView textView6 = ViewBindings.findChildViewById(inflate, R.id.textView44);
                                                    if (textView6 != null) {
                                                        missingViewId = R.id.textView45;
                                                        TextView textView7 = ViewBindings.findChildViewById(inflate, R.id.textView45);
                                                        if (textView7 != null) {
                                                            missingViewId = R.id.textView46;
                                                            TextView textView8 = ViewBindings.findChildViewById(inflate, R.id.textView46);
                                                            if (textView8 != null) {
                                                                missingViewId = R.id.textView50;
                                                                TextView textView9 = ViewBindings.findChildViewById(inflate, R.id.textView50);
                                                                if (textView9 != null) {
                                                                    missingViewId = R.id.textView51;
                                                                    TextView textView10 = ViewBindings.findChildViewById(inflate, R.id.textView51);
                                                                    if (textView10 != null) {
                                                                        // The layout root must be a ScrollView, or this cast
                                                                        // throws ClassCastException.
                                                                        ScrollView scrollView = (ScrollView) inflate;
                                                                        ActivityPblBinding binding = new ActivityPblBinding();
                                                                        binding.deleteButton = button;
                                                                        binding.listNameInput = editText;
                                                                        binding.loadButton = button2;
                                                                        binding.autoUpdateSwitch = switchMaterial;
                                                                        binding.offlineSwitch = switchMaterial2;
                                                                        binding.onlineSwitch = switchMaterial3;
                                                                        binding.statusText = textView;
                                                                        binding.statusDateText = textView2;
                                                                        binding.textView50 = textView9;
                                                                        binding.textView51 = textView10;
                                                                        this.b = binding;
                                                                        setContentView(scrollView);

                                                                        // Both run before any listener is attached, so
                                                                        // switches checked here do not reach
                                                                        // PblToggleListener.
                                                                        updateStatusView();
                                                                        restoreSwitchStates();

                                                                        final SharedPreferences megFT = getApplicationContext().getSharedPreferences("Settings",
                                                                                Context.MODE_PRIVATE);
                                                                        // isSubscribed defaults to false, so a missing key
                                                                        // or a null preferences object counts as not
                                                                        // subscribed.
                                                                        int cfSubscribedVar;
                                                                        if (megFT != null) {
                                                                            cfSubscribedVar = megFT.getBoolean("isSubscribed", false) ? 1 : 0;
                                                                        } else cfSubscribedVar = 0;
                                                                        // Non-subscribers get the online and auto-update
                                                                        // switches unchecked and both preferences stored as
                                                                        // false. The listeners are not attached yet, so this
                                                                        // changes only the switches and the stored flags.
                                                                        if (cfSubscribedVar == 0) {
                                                                            ((SwitchMaterial) this.b.onlineSwitch).setChecked(false);
                                                                            ((SwitchMaterial) this.b.autoUpdateSwitch).setChecked(false);
                                                                            setOnlineMode(false);
                                                                            setAutoUpdate(false);
                                                                        }
                                                                        ((SwitchMaterial) this.b.autoUpdateSwitch).setOnCheckedChangeListener(new PblToggleListener(this, 0));
                                                                        ((TextView) this.b.textView50).setOnClickListener(new PblClickListener(this, 0));
                                                                        ((TextView) this.b.textView51).setOnClickListener(new PblClickListener(this, 1));
                                                                        ((SwitchMaterial) this.b.onlineSwitch).setOnCheckedChangeListener(new PblToggleListener(this, 1));
                                                                        ((SwitchMaterial) this.b.offlineSwitch).setOnCheckedChangeListener(new PblToggleListener(this, 2));
                                                                        ((Button) this.b.loadButton).setOnClickListener(new PblClickListener(this, 2));
                                                                        ((Button) this.b.deleteButton).setOnClickListener(new PblClickListener(this, 3));

                                                                        // A VIEW intent whose URI's last path segment is
                                                                        // "set" and which carries an id query parameter
                                                                        // starts DeepLinkSetJob with that value as the list
                                                                        // name; for example, id=work passes "work". Any
                                                                        // other intent is ignored.
                                                                        Intent intent;
                                                                        if ((intent = getIntent()) != null) {
                                                                            String action = intent.getAction();
                                                                            Uri data = intent.getData();
                                                                            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                                                                                String lastSegment;
                                                                                if ((lastSegment = data.getLastPathSegment()) != null) {
                                                                                    if (lastSegment.equals("set")) {
                                                                                        String listName;
                                                                                        if ((listName = data.getQueryParameter("id")) != null) {
                                                                                            // The scope is created here and is not tied to the
                                                                                            // activity lifecycle, so finishing the activity does
                                                                                            // not cancel the job.
                                                                                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeepLinkSetJob(this, listName, null));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                        // Returning here skips the exception below, which is
                                                                        // reached only when a required view lookup failed.
                                                                        return;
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingViewId)));
    }

    /**
     * Finishes on the Up button but still passes every item to the superclass and returns its
     * result.
     */
    @Override // androidx.appcompat.app.AppCompatActivity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        e_2.f("item", menuItem);
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Refreshes the text and switches from preferences each time the screen returns, so values
     * written while it was away are shown. The listeners are attached by now, so any switch that
     * restoreSwitchStates turns on notifies its PblToggleListener.
     */
    @Override
    public final void onResume() {
        super.onResume();
        updateStatusView();
        restoreSwitchStates();
    }

    /**
     * Chooses the status text from clStatus, but overrides it with 2 when a list name is stored
     * and either of its files is missing. The override is shown but not saved. Example: with
     * clName "work", work.txt present and work_index.txt absent, the error text appears even if
     * clStatus is 1. A status other than 0, 1 or 2 leaves the text as it was.
     */
    public final void updateStatusView() {

        SharedPreferences cfSp = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // A missing key or a null preferences object yields "", which also clears the input field
        // and skips the file check.
        String cfListName = cfSp != null && (cfListName = cfSp.getString("clName", "")) != null ? cfListName : "";
        ((EditText) this.b.listNameInput).setText(cfListName);
        int cfStatus = cfSp != null ? cfSp.getInt("clStatus", 0) : 0;

        if (!cfListName.equals("")) {
            String cfPath = getFilesDir().toString();
            e_2.e("this.filesDir.toString()", cfPath);
            File file = new File(cfPath + "/" + cfListName + ".txt");
            File pathIndex = new File(cfPath + "/" + cfListName + "_index.txt");
            // The list counts as present only when both the data file and its index file exist.
            if (!(file.exists() & pathIndex.exists()))
                cfStatus = 2;
        }

        if (cfStatus == 0) {
            ((TextView) this.b.statusText).setText(getString(R.string.disabled));
        }
        if (cfStatus == 1) {
            ((TextView) this.b.statusText).setText(getString(R.string.loaded_and_enabled));
        }
        if (cfStatus == 2) {
            ((TextView) this.b.statusText).setText(getString(R.string.error));
        }

        // clDate holds the time text written by saveListState; an absent key shows an empty date.
        String cfDate;
        if (cfSp != null) {
            String cfDateVar;
            cfDate = "";
            cfDateVar = cfSp.getString("clDate", cfDate);
            if (cfDateVar != null) {
                cfDate = cfDateVar;
            }
        } else {
            cfDate = "";
        }

        ((TextView) this.b.statusDateText).setText(cfDate);
    }

    /**
     * Removes <listName>.txt and <listName>_index.txt from the files directory, skipping any that
     * do not exist; preferences are left untouched.
     */
    public final void deleteListFiles(String listName) {
        String filesPath = getFilesDir().toString();
        e_2.e("this.filesDir.toString()", filesPath);
        File cfFile = new File(filesPath + "/" + listName + ".txt");
        File cfFile2 = new File(filesPath + "/" + listName + "_index.txt");

        if (cfFile.exists()) {
            cfFile.delete();
        }

        if (cfFile2.exists()) {
            cfFile2.delete();
        }
    }

    /**
     * An empty name resets everything: all three switches and their preferences go off, the
     * previously stored list's files are deleted, and the stored state becomes name "", the
     * current time and status 0. A non-empty name hands the work to ListLoader on an IO coroutine.
     */
    public final void startListLoad(String listName) {
        ((Button) this.b.loadButton).setEnabled(false);
        // Only the empty string triggers the reset; any other text, even spaces, goes to the
        // loader.
        if (listName.length() == 0) {
            ((TextView) this.b.statusText).setText(getString(R.string.disabled) + " (" + getString(R.string.empty_list_name) + ")");
            ((Button) this.b.loadButton).setEnabled(true);
            setAutoUpdate(false);
            SharedPreferences cfSp = getSharedPreferences("Settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor cfEditor = cfSp != null ? cfSp.edit() : null;
            if (cfEditor != null) {
                cfEditor.putBoolean("clOffline", false);
            }
            if (cfEditor != null) {
                cfEditor.apply();
            }
            // These switches are unchecked after their preferences were written. Their listeners
            // are already attached, so each switch that was on notifies its PblToggleListener.
            setOnlineMode(false);
            ((SwitchMaterial) this.b.autoUpdateSwitch).setChecked(false);
            ((SwitchMaterial) this.b.onlineSwitch).setChecked(false);
            ((SwitchMaterial) this.b.offlineSwitch).setChecked(false);

            // The old name must be read before saveListState overwrites clName with "", or its
            // files could no longer be found.
            SharedPreferences sp = getSharedPreferences("Settings", Context.MODE_PRIVATE);
            String clnS = sp != null ? sp.getString("clName", "") : null;
            if (clnS == null) {
                clnS = "";
            }
            if (!clnS.equals("")) {
                deleteListFiles(clnS);
            }

            saveListState("", 0);
        } else {
            // ListLoader gets this activity twice and the binding b. launch returns without
            // waiting, so the button is re-enabled while loading may still be running.
            ListLoader loader = new ListLoader(this, listName, this, this.b);
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ListLoadJob(loader, null));
            ((Button) this.b.loadButton).setEnabled(true);
        }
    }

    /**
     * Stores only the clAuto flag and leaves the switch alone, so callers that need the UI to
     * match also call setChecked. apply() updates the in-memory preferences at once and writes to
     * disk in the background.
     */
    public final void setAutoUpdate(boolean value) {
        SharedPreferences cfSp = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor cfEditor = cfSp != null ? cfSp.edit() : null;
        if (cfEditor != null) {
            cfEditor.putBoolean("clAuto", value);
        }
        if (cfEditor != null) {
            cfEditor.apply();
        }

    }

    /**
     * Same pattern as setAutoUpdate, for the clOnline flag.
     */
    public final void setOnlineMode(boolean value) {
        SharedPreferences cfSp = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor cfEditor = cfSp != null ? cfSp.edit() : null;
        if (cfEditor != null) {
            cfEditor.putBoolean("clOnline", value);
        }
        if (cfEditor != null) {
            cfEditor.apply();
        }
    }

    /**
     * Records a list name, the current time and a status in a single apply(), so updateStatusView
     * sees all three together. The time is formatted with the dateTimeFormat string resource in
     * the default locale. Status 0 shows as disabled, 1 as loaded and enabled, and 2 as error.
     */
    public final void saveListState(String listName, int status) {
        e_2.f("listName", listName);
        SharedPreferences cfSp = getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = cfSp != null ? cfSp.edit() : null;

        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.dateTimeFormat), Locale.getDefault());
        Date date = new Date();
        String dateText = dateFormat.format(date);

        if (editor != null) {
            editor.putString("clName", listName);
        }
        if (editor != null) {
            editor.putString("clDate", dateText);
        }
        if (editor != null) editor.putInt("clStatus", status);
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Only ever checks switches: a false or missing flag leaves the switch as it is. Unchecking is
     * done elsewhere, as in startListLoad and the subscription check in onCreate.
     */
    public final void restoreSwitchStates() {
        SharedPreferences cfSp = getSharedPreferences("Settings", Context.MODE_PRIVATE);

        // Restore autoUpdate switch
        boolean autoUpdateState = cfSp != null && cfSp.getBoolean("clAuto", false);
        if (autoUpdateState) {
            ((SwitchMaterial) this.b.autoUpdateSwitch).setChecked(true);
        }

        // Restore online switch
        boolean onlineState = cfSp != null && cfSp.getBoolean("clOnline", false);
        if (onlineState) {
            ((SwitchMaterial) this.b.onlineSwitch).setChecked(true);
        }

        // Restore offline switch
        boolean offlineState = cfSp != null && cfSp.getBoolean("clOffline", false);
        if (offlineState) {
            ((SwitchMaterial) this.b.offlineSwitch).setChecked(true);
        }
    }

}
