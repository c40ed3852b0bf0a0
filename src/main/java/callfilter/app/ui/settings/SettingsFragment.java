/*
 * Builds the settings screen, shows four stored boolean flags from the "Settings" preferences on
 * switches, and writes user changes back through the public setters. onCreateView must run first,
 * because it creates the binding that onViewCreated, the receiver and onDestroyView all rely on.
 * Switch states are restored before any listener is attached. Each button and switch then gets a
 * SettingsClickListener or SettingsCheckListener carrying this fragment and an index. Turning a
 * contacts flag on first checks READ_CONTACTS, and a "CONTACTS_NOT_GRANTED" broadcast unchecks
 * both contact switches while the view exists.
 */
package callfilter.app.ui.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import callfilter.app.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

import databinding.SettingsBinding;

import androidx.viewbinding.ViewBindings;

import settings.SettingsCheckListener;
import settings.SettingsClickListener;
import settings.SettingsViewModel;

public final class SettingsFragment extends Fragment {
    /**
     * Assigned only at the end of a successful onCreateView; it stays null if a required view is
     * missing, and every later use of it depends on that call having returned.
     */
    public SettingsBinding binding;

    /** Unchecks both contact switches when the contacts permission was not granted; registered while the view exists. */
    private BroadcastReceiver noContactsReceiver;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them, for
     * example after a configuration change.
     */
    public SettingsFragment() {
    }

    /**
     * Inflates fragment_settings with the fragment's own inflater, so the passed inflater and
     * container are not used. It then checks each required child and builds the binding from the
     * views it found. The view returned is the same ScrollView that the binding holds as its root.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes sure the settings view model exists for this fragment.
        new ViewModelProvider(this).get(SettingsViewModel.class);
        LayoutInflater inflater = getLayoutInflater();
        // With no parent and attachToRoot false, the returned view is attached by the fragment
        // manager rather than here.
        View view = inflater.inflate(R.layout.fragment_settings, null, false);
        // Holds the id currently being checked, so after a break it still names the view that was
        // missing.
        int id;
        // Every required child view is looked up; the first missing one is reported by its id.
        missingId: {
            id = R.id.blackListButton;
            Button blackListButton = ViewBindings.findChildViewById(view, id);
            if (blackListButton == null) {
                break missingId;
            }
            id = R.id.blockHidden;
            SwitchMaterial blockHidden = ViewBindings.findChildViewById(view, id);
            if (blockHidden == null) {
                break missingId;
            }
            id = R.id.button26;
            Button button26 = ViewBindings.findChildViewById(view, id);
            if (button26 == null) {
                break missingId;
            }
            id = R.id.button32;
            Button button32 = ViewBindings.findChildViewById(view, id);
            if (button32 == null) {
                break missingId;
            }
            id = R.id.button33;
            Button button33 = ViewBindings.findChildViewById(view, id);
            if (button33 == null) {
                break missingId;
            }
            id = R.id.button34;
            Button button34 = ViewBindings.findChildViewById(view, id);
            if (button34 == null) {
                break missingId;
            }
            id = R.id.button38;
            Button button38 = ViewBindings.findChildViewById(view, id);
            if (button38 == null) {
                break missingId;
            }
            id = R.id.button39;
            Button button39 = ViewBindings.findChildViewById(view, id);
            if (button39 == null) {
                break missingId;
            }
            id = R.id.button40;
            Button button40 = ViewBindings.findChildViewById(view, id);
            if (button40 == null) {
                break missingId;
            }
            id = R.id.button55;
            Button button55 = ViewBindings.findChildViewById(view, id);
            if (button55 == null) {
                break missingId;
            }
            id = R.id.buttonCache;
            Button buttonCache = ViewBindings.findChildViewById(view, id);
            if (buttonCache == null) {
                break missingId;
            }
            id = R.id.buttonCloud;
            Button buttonCloud = ViewBindings.findChildViewById(view, id);
            if (buttonCloud == null) {
                break missingId;
            }
            id = R.id.buttonForum;
            Button buttonForum = ViewBindings.findChildViewById(view, id);
            if (buttonForum == null) {
                break missingId;
            }
            id = R.id.buttonManageSubscription;
            Button buttonManageSubscription = ViewBindings.findChildViewById(view, id);
            if (buttonManageSubscription == null) {
                break missingId;
            }
            id = R.id.switchIgnoreContacts;
            SwitchMaterial switchIgnoreContacts = ViewBindings.findChildViewById(view, id);
            if (switchIgnoreContacts == null) {
                break missingId;
            }
            id = R.id.switchNotifyIfBlock;
            SwitchMaterial switchNotifyIfBlock = ViewBindings.findChildViewById(view, id);
            if (switchNotifyIfBlock == null) {
                break missingId;
            }
            id = R.id.switchShowContacts;
            SwitchMaterial switchShowContacts = ViewBindings.findChildViewById(view, id);
            if (switchShowContacts == null) {
                break missingId;
            }
            // These four text views must exist, but they are not passed to the binding; only this
            // null check uses them.
            id = R.id.textBlockHidden;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.textIgnoreContactHelper;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.textShowContactHelper;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.textView;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(view, id);
            if (textView14 == null) {
                break missingId;
            }
            id = R.id.whiteListButton;
            Button whiteListButton = ViewBindings.findChildViewById(view, id);
            if (whiteListButton == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ScrollView; any other root type throws
            // ClassCastException here.
            ScrollView sv = (ScrollView) view;
            this.binding = new SettingsBinding(sv, blackListButton, blockHidden, button26, button32, button33,
                    button34, button38, button39, button40, button55, buttonCache, buttonCloud, buttonForum,
                    buttonManageSubscription, switchIgnoreContacts, switchNotifyIfBlock, switchShowContacts,
                    textView14, whiteListButton);
            // Returning from inside the labeled block skips the throw below, which is reached only
            // through a break.
            return sv;
        }
        // getResourceName gives the full package:type/name form of the id, so the message names
        // the missing view rather than a bare number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Restores the stored flags with setChecked before any check listener is attached, so these
     * calls reach no SettingsCheckListener and nothing is written back while restoring.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Context mContext = getContext();
        Context applicationContext;
        // Preferences come from the application context here but from getContext() in the setters; both
        // open the same "Settings" store in private mode (0).
        SharedPreferences prefs = (mContext == null || (applicationContext = mContext.getApplicationContext()) == null) ? null : applicationContext.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Defaults differ per flag: notifyIfBlocking and blockHiddenSet read true when missing,
        // and the two contact flags read false. The code only ever calls setChecked(true) here, so
        // a false value leaves the layout's own state.
        if (prefs != null ? prefs.getBoolean("notifyIfBlocking", true) : false) {
            this.binding.switchNotifyIfBlock.setChecked(true);
        }
        if (prefs != null ? prefs.getBoolean("ignoreContacts", false) : false) {
            this.binding.switchIgnoreContacts.setChecked(true);
        }
        if (prefs != null ? prefs.getBoolean("showContacts", false) : false) {
            this.binding.switchShowContacts.setChecked(true);
        }
        // Unlike the other three, this falls back to true when no preferences are available, so
        // blockHidden starts checked even without a context.
        if (prefs != null ? prefs.getBoolean("blockHiddenSet", true) : true) {
            this.binding.blockHidden.setChecked(true);
        }
        Button button = this.binding.blackListButton;
        // Each click listener gets this fragment and a distinct index, 0 to 14, across fourteen
        // buttons and textView14, so the index alone tells the actions apart.
        button.setOnClickListener(new SettingsClickListener(this, 0));
        Button button2 = this.binding.whiteListButton;
        button2.setOnClickListener(new SettingsClickListener(this, 1));
        // While a future disable time is stored, button26 shows the sSettingsTurnOnSec string;
        // otherwise it keeps its layout text.
        if (isDisableActive()) {
            TextView textView = this.binding.button26;
            textView.setText(getString(R.string.sSettingsTurnOnSec));
        }
        TextView textView2 = this.binding.textView14;
        // A fixed literal that is written again each time the view is created.
        textView2.setText("1.22.4");
        Button button3 = this.binding.buttonCache;
        if (button3 != null) {
            button3.setOnClickListener(new SettingsClickListener(this, 2));
        }
        TextView textView3 = this.binding.textView14;
        // The same textView14 that shows the literal also takes click index 3.
        textView3.setOnClickListener(new SettingsClickListener(this, 3));
        Button button4 = this.binding.button26;
        button4.setOnClickListener(new SettingsClickListener(this, 4));
        Button button5 = this.binding.button32;
        button5.setOnClickListener(new SettingsClickListener(this, 5));
        SwitchMaterial switchMaterial = this.binding.switchNotifyIfBlock;
        // Check listeners are numbered separately, 0 to 3: notify is 0, blockHidden 1,
        // ignoreContacts 2 and showContacts 3.
        switchMaterial.setOnCheckedChangeListener(new SettingsCheckListener(this, 0));
        SwitchMaterial switchMaterial2 = this.binding.blockHidden;
        switchMaterial2.setOnCheckedChangeListener(new SettingsCheckListener(this, 1));
        SwitchMaterial switchMaterial3 = this.binding.switchIgnoreContacts;
        switchMaterial3.setOnCheckedChangeListener(new SettingsCheckListener(this, 2));
        Button button6 = this.binding.buttonForum;
        button6.setOnClickListener(new SettingsClickListener(this, 6));
        SwitchMaterial switchMaterial4 = this.binding.switchShowContacts;
        switchMaterial4.setOnCheckedChangeListener(new SettingsCheckListener(this, 3));
        Button button7 = this.binding.button33;
        button7.setOnClickListener(new SettingsClickListener(this, 7));
        Button button8 = this.binding.button55;
        button8.setOnClickListener(new SettingsClickListener(this, 8));
        Button button9 = this.binding.button38;
        button9.setOnClickListener(new SettingsClickListener(this, 9));
        Button button10 = this.binding.button39;
        button10.setOnClickListener(new SettingsClickListener(this, 10));
        Button button11 = this.binding.buttonCloud;
        button11.setOnClickListener(new SettingsClickListener(this, 11));
        Button button12 = this.binding.button40;
        button12.setOnClickListener(new SettingsClickListener(this, 12));
        Button button13 = this.binding.buttonManageSubscription;
        button13.setOnClickListener(new SettingsClickListener(this, 13));
        Button button14 = this.binding.button34;
        button14.setOnClickListener(new SettingsClickListener(this, 14));
        // Unchecks both contact switches when the contacts permission was not granted.
        noContactsReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                // These calls run with the check listeners already attached, so each switch that
                // goes from checked to unchecked reaches SettingsCheckListener index 2 or 3.
                SettingsFragment.this.binding.switchIgnoreContacts.setChecked(false);
                SettingsFragment.this.binding.switchShowContacts.setChecked(false);
            }
        };
        // onDestroyView unregisters the receiver.
        ContextCompat.registerReceiver(requireContext(), noContactsReceiver, new IntentFilter("CONTACTS_NOT_GRANTED"), ContextCompat.RECEIVER_VISIBLE_TO_INSTANT_APPS);
    }

    /**
     * Pairs with the registration in onViewCreated, so each view gets exactly one receiver
     * registered for its lifetime.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onViewCreated having finished its registration.
        requireContext().unregisterReceiver(noContactsReceiver);
    }

    /**
     * Reads the "disable" value as an epoch-millisecond time and reports true only while it is
     * strictly in the future. For example, a stored value of now plus 60000 gives true for the
     * next minute. The default 0 or a null context gives false.
     */
    public final boolean isDisableActive() {
        Long disableTime;
        SharedPreferences sharedPreferences;
        Context context = getContext();
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        if (sharedPreferences != null) {
            disableTime = sharedPreferences.getLong("disable", 0L);
        } else {
            disableTime = null;
        }
        if (disableTime == null || disableTime.longValue() <= System.currentTimeMillis()) {
            return false;
        }
        return true;
    }

    /**
     * Turning the flag off is stored at once. Turning it on is stored only if READ_CONTACTS is
     * already granted; otherwise the permission is requested with code 61, nothing is written, and
     * the stored flag keeps its old value.
     */
    public final void setIgnoreContacts(boolean mode) {
        if (!mode) {
            Context context = getContext();
            SharedPreferences sharedPreferences;
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            } else {
                sharedPreferences = null;
            }
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor != null) {
                editor.putBoolean("ignoreContacts", mode);
            }
            if (editor != null) {
                editor.apply();
            }
        } else if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            // Both branches make the same request, so the rationale answer does not change behaviour.
            if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                // Request code 61 lets this request's result be told apart from the
                // setShowContacts request, which uses 62.
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 61);
            } else {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 61);
            }
        } else {
            // The permission is already held, so true is written exactly as the off branch writes
            // false.
            Context context3 = getContext();
            SharedPreferences sharedPreferences;
            if (context3 != null) {
                sharedPreferences = context3.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            } else {
                sharedPreferences = null;
            }
            SharedPreferences.Editor editor3 = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor3 != null) {
                editor3.putBoolean("ignoreContacts", mode);
            }
            if (editor3 != null) {
                editor3.apply();
            }
        }
    }

    /**
     * Mirrors setIgnoreContacts for the showContacts key, using request code 62. Both methods ask
     * for READ_CONTACTS, so once it is granted through either one, the other finds it held and
     * stores directly.
     */
    public final void setShowContacts(boolean mode) {
        if (!mode) {
            Context context = getContext();
            SharedPreferences sharedPreferences;
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            } else {
                sharedPreferences = null;
            }
            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor != null) {
                editor.putBoolean("showContacts", mode);
            }
            if (editor != null) {
                editor.apply();
            }
        } else if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale("android.permission.READ_CONTACTS")) {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 62);
            } else {
                ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_CONTACTS"}, 62);
            }
        } else {
            Context context3 = getContext();
            SharedPreferences sharedPreferences;
            if (context3 != null) {
                sharedPreferences = context3.getSharedPreferences("Settings", Context.MODE_PRIVATE);
            } else {
                sharedPreferences = null;
            }
            SharedPreferences.Editor editor3 = sharedPreferences != null ? sharedPreferences.edit() : null;
            if (editor3 != null) {
                editor3.putBoolean("showContacts", mode);
            }
            if (editor3 != null) {
                editor3.apply();
            }
        }
    }

    /**
     * Writes the flag without any permission check. apply() updates the in-memory preferences
     * immediately and saves to disk in the background, so a read right after sees the new value.
     */
    public final void setBlockHiddenSet(boolean mode) {
        Context context = getContext();
        SharedPreferences sharedPreferences;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        // With no context the change is silently dropped, and the switch and the stored value can
        // then differ until the next onViewCreated.
        if (editor != null) {
            editor.putBoolean("blockHiddenSet", mode);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * Stores the flag the same way as setBlockHiddenSet. onViewCreated reads it back with a
     * default of true, so a flag that was never written counts as on.
     */
    public final void setNotifyIfBlocking(boolean mode) {
        Context context = getContext();
        SharedPreferences sharedPreferences;
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } else {
            sharedPreferences = null;
        }
        SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editor != null) {
            editor.putBoolean("notifyIfBlocking", mode);
        }
        if (editor != null) {
            editor.apply();
        }
    }
}
