/*
 * Holds the views of the fragment_settings layout: the ScrollView root and nineteen children,
 * namely fourteen buttons, four SwitchMaterial switches and one text view. The constructor only
 * stores what it receives, with no lookup or null check, so whoever builds the binding must find
 * every view and pass them in order.
 */
package databinding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of the settings tab (layout fragment_settings, root ScrollView): SettingsFragment. */
public final class SettingsBinding {
    public final ScrollView rootView;
    public final Button blackListButton;
    public final SwitchMaterial blockHidden;
    public final Button button26;
    public final Button button32;
    public final Button button33;
    public final Button button34;
    public final Button button38;
    public final Button button39;
    public final Button button40;
    public final Button button55;
    public final Button buttonCache;
    public final Button buttonCloud;
    public final Button buttonForum;
    public final Button buttonManageSubscription;
    public final SwitchMaterial switchIgnoreContacts;
    public final SwitchMaterial switchNotifyIfBlock;
    public final SwitchMaterial switchShowContacts;
    public final TextView textView14;
    public final Button whiteListButton;

    /**
     * Fourteen parameters are Buttons and four are SwitchMaterial, so the compiler cannot catch
     * two views of the same type passed in swapped order. The call site must follow exactly this
     * parameter order, and each argument lands in the field of the same name.
     */
    public SettingsBinding(ScrollView rootView, Button blackListButton, SwitchMaterial blockHidden, Button button26, Button button32, Button button33, Button button34, Button button38, Button button39, Button button40, Button button55, Button buttonCache, Button buttonCloud, Button buttonForum, Button buttonManageSubscription, SwitchMaterial switchIgnoreContacts, SwitchMaterial switchNotifyIfBlock, SwitchMaterial switchShowContacts, TextView textView14, Button whiteListButton) {
        this.rootView = rootView;
        this.blackListButton = blackListButton;
        this.blockHidden = blockHidden;
        this.button26 = button26;
        this.button32 = button32;
        this.button33 = button33;
        this.button34 = button34;
        this.button38 = button38;
        this.button39 = button39;
        this.button40 = button40;
        this.button55 = button55;
        this.buttonCache = buttonCache;
        this.buttonCloud = buttonCloud;
        this.buttonForum = buttonForum;
        this.buttonManageSubscription = buttonManageSubscription;
        this.switchIgnoreContacts = switchIgnoreContacts;
        this.switchNotifyIfBlock = switchNotifyIfBlock;
        this.switchShowContacts = switchShowContacts;
        this.textView14 = textView14;
        this.whiteListButton = whiteListButton;
    }
}
