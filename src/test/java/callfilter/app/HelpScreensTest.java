/*
 * Checks the help and onboarding screens by clicking their views and reading what each click
 * starts, stores or returns. Every check goes through click, which performs the click, drains the
 * main looper and then takes the next activity the clicked screen started, or null. The agreement
 * checks read the "isAgreed" flag in the "agreement" preferences and the result the page set
 * before finishing. The template-fragment test builds its own host activity whose only view is a
 * container with the nav_host_fragment id.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The help screens (privacy, default app, contacts, help us) and the template fragments. */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    /**
     * Returns the started intent so callers can check its data or component; a click that starts
     * nothing yields null.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Without idling, work the click handler posts to the main thread would not have run yet,
        // and the started intent could still be missing.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes one intent off that activity's queue, so successive clicks read their
        // own intents in order.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void privacyPageOpensItsLinksAndGoesOnToTheDefaultAppHelp() {
        HelpPrivacy page = Robolectric.buildActivity(HelpPrivacy.class).setup().get();
        assertEquals(page.getString(R.string.sHelpPrivacyUrl), click(page, R.id.textView3).getDataString());
        assertEquals(page.getString(R.string.sHelpRulesUrl), click(page, R.id.textView5).getDataString());
        // The continue button starts the default-app help and also finishes the privacy page.
        assertEquals(HelpDefaultApp10.class.getName(), click(page, R.id.button23).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void defaultAppHelpOpensPrivacyAndRecordsTheAgreement() {
        HelpDefaultApp10 page10 = Robolectric.buildActivity(HelpDefaultApp10.class).setup().get();
        assertEquals(page10.getString(R.string.sHelpPrivacyUrl), click(page10, R.id.button24).getDataString());
        // The intent this click may start is ignored; assertAgreed checks only its effects.
        click(page10, R.id.textView7);
        assertAgreed(page10);

        // Both pages write the same application preferences, so the flag is cleared here to keep
        // the second page from passing on the first page's write.
        RuntimeEnvironment.getApplication().getSharedPreferences("agreement", 0).edit().clear().commit();
        HelpDefaultApp79 page79 = Robolectric.buildActivity(HelpDefaultApp79.class).setup().get();
        assertEquals(page79.getString(R.string.sHelpPrivacyUrl), click(page79, R.id.button25).getDataString());
        click(page79, R.id.textView9);
        assertAgreed(page79);
    }

    private static void assertAgreed(Activity page) {
        // The default of false makes a page that wrote nothing fail.
        assertTrue(page.getSharedPreferences("agreement", 0).getBoolean("isAgreed", false));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Beyond RESULT_OK, the result intent must carry "ok" under the "result" extra.
        assertEquals("ok", shadowOf(page).getResultIntent().getStringExtra("result"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void contactsHelpAsksForContactsAndClosesWhenGranted() {
        ContactsHelpActivity page = Robolectric.buildActivity(ContactsHelpActivity.class).setup().get();
        click(page, R.id.button49);
        // The button must have requested the contacts permission; its request code is passed back
        // unchanged below.
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertEquals("android.permission.READ_CONTACTS", request.requestedPermissions[0]);
        // Result -1 is PERMISSION_DENIED, and a denial must leave the page open.
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertFalse(page.isFinishing());
        // Granting through the shadow application makes a permission check agree with the granted
        // result (0, PERMISSION_GRANTED) passed next.
        shadowOf(page.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertTrue(page.isFinishing());
    }

    @Test
    public void helpUsButtonsDoWhatTheyName() {
        // The shop link is expected to end with this key as its app_id, so the key is seeded
        // before the page opens.
        RuntimeEnvironment.getApplication().getSharedPreferences("Security", 0).edit().putString("key", "app-1").commit();
        HelpUsActivity page = Robolectric.buildActivity(HelpUsActivity.class).setup().get();
        assertEquals(SubscriptionManagerActivity.class.getName(), click(page, R.id.buttonHelpUsSubscribe).getComponent().getClassName());
        // Only the suffix is checked, so the host part of the link is left free.
        assertTrue(click(page, R.id.buttonHelpUsShop).getDataString().endsWith("/magazin?app_id=app-1"));
        assertEquals("market://details?id=callfilter.app", click(page, R.id.buttonHelpUsRate).getDataString());
        Intent share = click(page, R.id.buttonHelpUsShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=callfilter.app"));
        assertEquals("market://search?q=pub:Callfilter.app", click(page, R.id.buttonHelpUsOtherApps).getDataString());
        assertEquals(SubscriptionInfoActivity.class.getName(), click(page, R.id.buttonHelpUsSubscriptionInfo).getComponent().getClassName());
    }

    @Test
    public void templateFragmentsGoToTheirPairAndBack() {
        // The fragments go into a FrameLayout with the nav_host_fragment id, which is where the
        // test looks for the fragment being shown.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        container.setId(R.id.nav_host_fragment);
        host.setContentView(container);
        // commitNow attaches the fragment synchronously, so button_first exists before it is
        // clicked.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new First5Fragment()).commitNow();
        click(host, R.id.button_first);
        // The click starts no activity; the swap shows only in the fragment manager.
        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(shown instanceof Second5Fragment);
        click(host, R.id.button_second);
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof First5Fragment);
    }
}
