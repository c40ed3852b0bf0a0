/*
 * Covers MainActivity start-up: bottom navigation swapping fragments in nav_host_fragment, the
 * first-start agreement flow and the message-of-the-day fetch. The message test points the
 * "localServer" setting at a local server whose reply is the file mc.txt in its data folder. It
 * then polls for the preference named by the message id, which marks that message as shown. Later
 * fetches call fetchMessageOfTheDay directly through runBlocking, so a repeated id and malformed
 * replies are checked without starting the activity again.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.callfilter.ResolveHostContinuationKt;
import app.subscription.CallFilterHelper;
import callfilter.app.ui.recent.RecentFragment;
import callfilter.app.ui.settings.SettingsFragment;
import callfilter.app.ui.status.StatusFragment;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Gives each test a fresh folder for the server's data; JUnit deletes it afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void bottomNavigationShowsEachScreen() {
        // Try-with-resources closes the controller when the checks are done.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertShown(activity, StatusFragment.class, R.id.textStatus);

            activity.findViewById(R.id.navigation_recent).performClick();
            // Idling lets the navigation commit the new fragment before it is checked.
            ShadowLooper.idleMainLooper();
            assertShown(activity, RecentFragment.class, R.id.recentList);

            activity.findViewById(R.id.navigation_settings).performClick();
            ShadowLooper.idleMainLooper();
            assertShown(activity, SettingsFragment.class, R.id.blackListButton);

            // The start stores a non-empty "key" in the "Security" preferences.
            assertTrue(activity.getSharedPreferences("Security", 0).getString("key", "").length() > 0);
        }
    }

    /** A first start goes main screen, privacy page, default-app help, agree; later starts stay on the main screen. */
    @Test
    public void firstStartOpensTheAgreementAndNotOnceAgreed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no agreement stored, the first start opens the privacy page.
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpPrivacy.class.getName(), privacy.getComponent().getClassName());
        Activity help = Robolectric.buildActivity(HelpPrivacy.class, privacy).setup().get();
        help.findViewById(R.id.button23).performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        Activity agree = Robolectric.buildActivity(HelpDefaultApp10.class, next).setup().get();
        agree.findViewById(R.id.textView7).performClick();
        assertTrue(agree.isFinishing());

        // The agreement persists in preferences within the test, so a new main screen starts
        // nothing.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }

    /** The start fetches the message of the day: notification 48 opens its link; the same id is not shown again. */
    @Test
    public void startShowsTheMessageOfTheDayOnce() throws Exception {
        try (StandInServer server = new StandInServer(temp.newFolder("standin"))) {
            // The reply has five fields separated by semicolons: a numeric id, the title, the
            // text, a fourth field, and the link that the notification opens.
            Files.write(new File(server.dataDir(), "mc.txt").toPath(),
                "7;Hello there;A new list is ready;Open;https://callfilter.app/set?id=spam".getBytes(StandardCharsets.UTF_8));
            SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
            settings.edit().putString("localServer", server.baseUrl()).commit();
            Robolectric.buildActivity(MainActivity.class).setup();
            // The fetch completes asynchronously, so this waits up to 200 × 50 ms = 10 s for the
            // boolean "7" that marks message 7 as shown.
            for (int i = 0; i < 200 && !settings.getBoolean("7", false); i++) Thread.sleep(50);

            NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
            Notification shown = manager.getActiveNotifications()[0].getNotification();
            assertEquals(48, manager.getActiveNotifications()[0].getId());
            assertEquals("Hello there", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("A new list is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            // The notification's content intent saves an ACTION_VIEW intent for the link from the
            // fifth field.
            Intent link = shadowOf(shown.contentIntent).getSavedIntent();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals("https://callfilter.app/set?id=spam", link.getDataString());

            // After the notifications are cleared, the same reply is fetched again; id 7 is
            // already marked, so nothing is shown.
            manager.cancelAll();
            CallFilterHelper helper = new CallFilterHelper(RuntimeEnvironment.getApplication(), 9);
            // runBlocking runs the suspend function on this thread and returns once it has
            // finished.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ResolveHostContinuationKt.fetchMessageOfTheDay(helper, continuation));
            assertEquals(0, manager.getActiveNotifications().length);

            // a reply with no numeric id, or with fewer than five fields, is no message
            for (String reply : new String[] {"abc;Hello there;A new list is ready;Open;https://callfilter.app", "8;Hello there"}) {
                Files.write(new File(server.dataDir(), "mc.txt").toPath(), reply.getBytes(StandardCharsets.UTF_8));
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> ResolveHostContinuationKt.fetchMessageOfTheDay(helper, continuation));
            }
            assertEquals(0, manager.getActiveNotifications().length);
        }
    }

    private static void assertShown(MainActivity activity, Class<? extends Fragment> type, int viewId) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(type.isInstance(fragment));
        View view = activity.findViewById(viewId);
        assertNotNull(view);
        // Passes a view that is drawn, or that is merely attached to the hierarchy.
        assertTrue(view.isShown() || view.getParent() != null);
    }
}
