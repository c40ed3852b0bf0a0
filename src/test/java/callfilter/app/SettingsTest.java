/*
 * Exercises the settings tab and the screens it opens by clicking their views and checking the
 * intents started, the values kept in the "Settings" preferences, scheduled jobs, toasts and
 * permission requests. openSettingsTab and click form the shared path: each acts on an activity
 * and then idles the main looper, so fragment transactions and posted work finish before the next
 * started intent or view state is read. Permission answers are given by calling
 * onRequestPermissionsResult directly with the request code the screen used, with 0 for granted
 * and -1 for refused. A screen built a second time shows whether a switch was stored and read
 * back.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import callfilter.app.ui.CacheManagement;
import callfilter.app.ui.settings.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The settings tab, the protection pause, the advanced settings and passive mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private Application app;
    private SharedPreferences settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE; the screens under test write their switches to this same
        // "Settings" file.
        settings = app.getSharedPreferences("Settings", 0);
        // a returning user: the first-start agreement is done
        app.getSharedPreferences("agreement", 0).edit().putBoolean("isAgreed", true).commit();
    }

    /** MainActivity showing the settings tab, as the bottom navigation opens it. */
    private MainActivity openSettingsTab() {
        // setup() takes the activity through create, start and resume before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_settings);
        // The tab change runs a fragment transaction that only completes when the looper is idled,
        // so the settings views exist after this line.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity hands out started intents one at a time in order and returns null
        // when none are left, so each click reads what that click started as long as earlier ones
        // were taken.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // getComponent is null for implicit intents, so this is only used for screens opened by
        // class.
        return intent.getComponent().getClassName();
    }

    @Test
    public void everySettingsButtonOpensItsScreen() {
        MainActivity main = openSettingsTab();
        // textView14 shows the version and, as the first pair below, also opens CacheManagement
        // when clicked.
        assertEquals("1.22.4", ((TextView) main.findViewById(R.id.textView14)).getText().toString());
        Intent black = click(main, R.id.blackListButton);
        assertEquals(BlackList.class.getName(), target(black));
        // Both list buttons open BlackList; the "type" extra tells them apart, 1 for black and 2
        // for white, and the default 0 makes a missing extra fail.
        assertEquals(1, black.getIntExtra("type", 0));
        Intent white = click(main, R.id.whiteListButton);
        assertEquals(BlackList.class.getName(), target(white));
        assertEquals(2, white.getIntExtra("type", 0));
        // ids and screens are paired by index; button33 and button55 both lead to HelpUsActivity.
        int[] ids = {R.id.textView14, R.id.button26, R.id.button32, R.id.button33, R.id.button55, R.id.button38,
                R.id.button39, R.id.buttonCloud, R.id.button40, R.id.buttonManageSubscription};
        Class<?>[] screens = {CacheManagement.class, DisableSecurityActivity.class, UnsafeSettings.class, HelpUsActivity.class,
                HelpUsActivity.class, BackupActivity.class, DbUpdateSetActivity.class, PblActivity.class,
                PassiveModeActivity.class, SubscriptionManagerActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), target(click(main, ids[i])));
        }
        Intent forum = click(main, R.id.buttonForum);
        assertEquals(Intent.ACTION_VIEW, forum.getAction());
        assertEquals(main.getString(R.string.forum_link), forum.getDataString());
        Intent mail = click(main, R.id.button34);
        // The mail button starts a chooser wrapping a SENDTO intent with a mailto: address.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertTrue(send.getDataString().startsWith("mailto:"));
    }

    @Test
    public void clearCacheReschedulesTheUpdateJob() {
        // With updateTime 3 the rescheduled job with id 89 is expected to repeat every 3 × 3600 ×
        // 1000 = 10,800,000 ms.
        settings.edit().putInt("updateTime", 3).commit();
        MainActivity main = openSettingsTab();
        click(main, R.id.buttonCache);
        // The button is disabled after one click and a toast confirms the clear.
        assertFalse(main.findViewById(R.id.buttonCache).isEnabled());
        assertEquals(3 * 3600 * 1000L, app.getSystemService(JobScheduler.class).getPendingJob(89).getIntervalMillis());
        assertEquals(main.getString(R.string.sSettingsCacheCleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchesAreStoredAndReadBack() {
        // With the permission granted up front, the two contact switches store their values at
        // once instead of asking.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        MainActivity main = openSettingsTab();
        CompoundButton notify = main.findViewById(R.id.switchNotifyIfBlock);
        CompoundButton hidden = main.findViewById(R.id.blockHidden);
        // notifyIfBlocking and blockHiddenSet are expected to start checked when nothing is
        // stored.
        assertTrue(notify.isChecked());
        assertTrue(hidden.isChecked());
        notify.performClick();
        hidden.performClick();
        ((CompoundButton) main.findViewById(R.id.switchIgnoreContacts)).performClick();
        ((CompoundButton) main.findViewById(R.id.switchShowContacts)).performClick();
        assertFalse(settings.getBoolean("notifyIfBlocking", true));
        assertFalse(settings.getBoolean("blockHiddenSet", true));
        assertTrue(settings.getBoolean("ignoreContacts", false));
        assertTrue(settings.getBoolean("showContacts", false));

        // A fresh MainActivity must show the stored values, proving the switches are read back and
        // not only written.
        MainActivity again = openSettingsTab();
        assertFalse(((CompoundButton) again.findViewById(R.id.switchNotifyIfBlock)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.blockHidden)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switchIgnoreContacts)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switchShowContacts)).isChecked());
    }

    @Test
    public void contactSwitchesAskForContactsAndFollowTheAnswer() {
        MainActivity main = openSettingsTab();
        CompoundButton ignore = main.findViewById(R.id.switchIgnoreContacts);
        CompoundButton show = main.findViewById(R.id.switchShowContacts);
        // Without READ_CONTACTS the click asks for it with code 61 and stores nothing until the
        // answer arrives.
        ignore.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(61, request.requestCode);
        assertEquals("android.permission.READ_CONTACTS", request.requestedPermissions[0]);
        assertFalse(settings.contains("ignoreContacts"));
        // granted: MainActivity stores the setting
        main.onRequestPermissionsResult(61, request.requestedPermissions, new int[]{0});
        assertTrue(settings.getBoolean("ignoreContacts", false));

        show.performClick();
        // The show-contacts switch asks with its own code, 62.
        assertEquals(62, shadowOf(main).getLastRequestedPermission().requestCode);
        // refused: both contact switches are turned off again
        main.onRequestPermissionsResult(62, new String[]{"android.permission.READ_CONTACTS"}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        // A refusal turns both contact switches off, not only the one that asked.
        assertFalse(ignore.isChecked());
        assertFalse(show.isChecked());
        assertFalse(settings.getBoolean("showContacts", false));

        // the receiver goes with the tab's view
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_status);
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(registered.getBroadcastReceiver().getClass().getName().startsWith(SettingsFragment.class.getName()));
        }
    }

    @Test
    public void pausingProtectionStoresItsEndAndSettingsTurnsItBackOn() {
        DisableSecurityActivity pause = Robolectric.buildActivity(DisableSecurityActivity.class).setup().get();
        long before = System.currentTimeMillis();
        // button28 stores a pause end three hours ahead; the checks bracket it between now-before
        // and now-after plus 10,800,000 ms, since the clock runs during the click.
        Intent next = click(pause, R.id.button28);
        long end = settings.getLong("disable", 0);
        assertTrue(end >= before + 3 * 3600 * 1000L && end <= System.currentTimeMillis() + 3 * 3600 * 1000L);
        assertEquals(MainActivity.class.getName(), target(next));
        assertEquals(pause.getString(R.string.sDisableSecurityToast), ShadowToast.getTextOfLatestToast());

        MainActivity main = openSettingsTab();
        Button button26 = main.findViewById(R.id.button26);
        assertEquals(main.getString(R.string.sSettingsTurnOnSec), button26.getText().toString());
        // While paused the button reads sSettingsTurnOnSec; clicking it starts no screen, resets
        // "disable" to 0 and switches the text back.
        assertNull(click(main, R.id.button26));
        assertEquals(0, settings.getLong("disable", -1));
        assertEquals(main.getString(R.string.sSettingsDisableSec), button26.getText().toString());
    }

    @Test
    public void unsafeSettingsSwitchAndPersist() {
        UnsafeSettings screen = Robolectric.buildActivity(UnsafeSettings.class).setup().get();
        // ids and keys are paired by index; each key defaults to false, so one click of each
        // switch must store true.
        int[] ids = {R.id.switchCompactMode, R.id.switchHideContacts, R.id.switchUseMasks, R.id.notAskNotification,
                R.id.muteCalls, R.id.doNotShowContactsError};
        String[] keys = {"compactMode", "hideContacts", "useMasks", "notAsk", "muteCalls", "dnsContactsError"};
        for (int id : ids) screen.findViewById(id).performClick();
        for (String key : keys) assertTrue(key, settings.getBoolean(key, false));
        UnsafeSettings again = Robolectric.buildActivity(UnsafeSettings.class).setup().get();
        for (int id : ids) assertTrue(((CompoundButton) again.findViewById(id)).isChecked());
        // button36 on the second screen opens ContactsHelpActivity.
        assertEquals(ContactsHelpActivity.class.getName(), target(click(again, R.id.button36)));
    }

    @Test
    public void blockAllExceptContactsNeedsTheContactsPermission() {
        UnsafeSettings screen = Robolectric.buildActivity(UnsafeSettings.class).setup().get();
        CompoundButton expect = screen.findViewById(R.id.blockAllExpectContacts);
        expect.performClick();
        // Without READ_CONTACTS, the block-all-except-contacts switch asks with code 62 and stores
        // nothing yet.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertEquals(62, request.requestCode);
        assertFalse(settings.getBoolean("expectContacts", false));
        // A refusal unchecks the switch, shows sAccessToContactsNotGranted and keeps
        // "expectContacts" unset.
        screen.onRequestPermissionsResult(62, request.requestedPermissions, new int[]{-1});
        assertFalse(expect.isChecked());
        assertEquals(screen.getString(R.string.sAccessToContactsNotGranted), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.getBoolean("expectContacts", false));

        // With the permission already held, the click stores the setting without a request.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        expect.performClick();
        assertTrue(settings.getBoolean("expectContacts", false));
    }

    @Test
    public void passiveAndHybridModeSwitchAndPersist() {
        PassiveModeActivity screen = Robolectric.buildActivity(PassiveModeActivity.class).setup().get();
        screen.findViewById(R.id.switchPassiveMode).performClick();
        screen.findViewById(R.id.switchHybridMode).performClick();
        assertTrue(settings.getBoolean("passiveMode", false));
        assertTrue(settings.getBoolean("hybridMode", false));
        PassiveModeActivity again = Robolectric.buildActivity(PassiveModeActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.switchPassiveMode)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switchHybridMode)).isChecked());
        // Clicking the checked switch again must store false, so the switch writes both ways.
        again.findViewById(R.id.switchPassiveMode).performClick();
        assertFalse(settings.getBoolean("passiveMode", true));
    }

    @Test
    public void passiveModeAsksForItsPermissionsAndShowsWhenGranted() {
        // Overlay drawing is refused, so button41 asks for both overlay and phone-state access.
        ShadowSettings.setCanDrawOverlays(false);
        PassiveModeActivity screen = Robolectric.buildActivity(PassiveModeActivity.class).setup().get();
        TextView warning = screen.findViewById(R.id.textPermissionWarning);
        Button button = screen.findViewById(R.id.button41);
        java.util.List<String> started = new java.util.ArrayList<>();
        // One click may start several activities; this drains all of them and collects their
        // actions for the check below.
        for (Intent next = click(screen, R.id.button41); next != null; next = shadowOf(screen).getNextStartedActivity()) {
            started.add(next.getAction());
        }
        assertTrue(started.toString(), started.contains(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // Phone-state access is requested with code 67; until it and overlays are granted, the
        // button stays enabled and the warning does not show the granted text.
        assertEquals(67, request.requestCode);
        assertEquals("android.permission.READ_PHONE_STATE", request.requestedPermissions[0]);
        assertTrue(button.isEnabled());
        assertFalse(screen.getString(R.string.pas_PermissionsGranted).equals(warning.getText().toString()));

        // Both grants are in place before the result arrives, so the screen's recheck shows
        // pas_PermissionsGranted and disables the button.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        screen.onRequestPermissionsResult(67, request.requestedPermissions, new int[]{0});
        assertEquals(screen.getString(R.string.pas_PermissionsGranted), warning.getText().toString());
        assertFalse(button.isEnabled());
        // help2 opens the db_help_link address as the intent's data.
        assertEquals(screen.getString(R.string.db_help_link), click(screen, R.id.help2).getDataString());
    }
}
