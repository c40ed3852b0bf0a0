/*
 * Exercises the personal block list screen against a local test server whose data directory holds
 * one list named spam and its index file. Each test points the app at that server through the
 * localServer setting. It then drives PblActivity by typing a name and pressing load, by a deep
 * link, or through the delete button and switches. Afterwards it checks the files copied into the
 * app's files directory and the cl settings. Loading runs off the main thread, so await polls
 * while running the main looper until the status line changes. The last test starts
 * AutoUpdateService's job directly and waits for it to report finished.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import callfilter.app.services.AutoUpdateService;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import standin.StandInServer;

/** The personal (cloud) block list screen, PblActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PblTest {
    /**
     * Gives each test's server a fresh data folder, deleted afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private Context context;
    private SharedPreferences settings;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(folder.newFolder("standin"));
        // Lists are served from the cl folder under the server's data directory.
        File lists = new File(server.dataDir(), "cl");
        lists.mkdirs();
        // A list of two lines and a one-line index; the load test expects both files copied byte
        // for byte.
        Files.write(new File(lists, "spam.txt").toPath(), "7495\n74951234567\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(lists, "spam_index.txt").toPath(), "13".getBytes(StandardCharsets.UTF_8));
        context = RuntimeEnvironment.getApplication();
        settings = context.getSharedPreferences("Settings", 0);
        // The app reads the server address from this setting.
        settings.edit().putString("localServer", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        // Closing stops the server, so the next test's server starts on its own.
        server.close();
    }

    private PblActivity start(Intent intent) {
        return Robolectric.buildActivity(PblActivity.class, intent).setup().get();
    }

    private static String status(PblActivity activity) {
        return ((TextView) activity.findViewById(R.id.textStatus)).getText().toString();
    }

    /** Runs the main looper until the list loader (on the IO dispatcher) has reported. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; each round runs queued main-looper
        // tasks so the loader's result can reach the screen.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checks once more after the loop, so a timeout fails with this message.
        assertTrue("loader did not report", done.getAsBoolean());
    }

    private void type(PblActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.editTextText)).setText(name);
        // Pressing load reads the name from the text field, so the text must be set first.
        activity.findViewById(R.id.loadList).performClick();
    }

    @Test
    public void loadsListByNameFromServer() throws Exception {
        PblActivity activity = start(new Intent(context, PblActivity.class));
        // The name is typed with a capital S, yet the saved name and the file names come out
        // lower-case.
        type(activity, "Spam");

        await(() -> activity.getString(R.string.loaded_and_enabled).equals(status(activity)));
        // Both files land in the app's files directory with the same bytes the server holds.
        assertEquals("7495\n74951234567\n", new String(Files.readAllBytes(new File(context.getFilesDir(), "spam.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("13", new String(Files.readAllBytes(new File(context.getFilesDir(), "spam_index.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals("spam", settings.getString("clName", ""));
        // Status 1 goes with a loaded list; the next test shows 2 after a failed load and 0 for an
        // empty name.
        assertEquals(1, settings.getInt("clStatus", 0));
        assertFalse(((TextView) activity.findViewById(R.id.textStatus2)).getText().toString().isEmpty());
        assertEquals(activity.getString(R.string.sBwSavedToast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownAndEmptyNamesAreRefused() throws Exception {
        PblActivity activity = start(new Intent(context, PblActivity.class));
        type(activity, "nosuchlist");
        // A name the server does not hold ends in the I/O error status and status 2, and no list
        // file is written.
        await(() -> "I/O error #1".equals(status(activity)));
        assertEquals(2, settings.getInt("clStatus", 0));
        assertFalse(new File(context.getFilesDir(), "nosuchlist.txt").exists());

        // An empty name is refused at once with no wait: the status shows disabled plus the
        // reason, and the name and status are reset.
        type(activity, "");
        assertEquals(activity.getString(R.string.disabled) + " (" + activity.getString(R.string.empty_list_name) + ")", status(activity));
        assertEquals("", settings.getString("clName", "x"));
        assertEquals(0, settings.getInt("clStatus", -1));
    }

    @Test
    public void deepLinkSetsListName() throws Exception {
        // The id query parameter of the view intent becomes the list name and is loaded as if
        // typed.
        PblActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://callfilter.app/set?id=spam"), context, PblActivity.class));

        await(() -> activity.getString(R.string.loaded_and_enabled).equals(status(activity)));
        assertEquals("spam", settings.getString("clName", ""));
        assertEquals("spam", ((EditText) activity.findViewById(R.id.editTextText)).getText().toString());
    }

    @Test
    public void deleteClearsListFilesAndSettings() throws Exception {
        PblActivity activity = start(new Intent(context, PblActivity.class));
        type(activity, "spam");
        await(() -> activity.getString(R.string.loaded_and_enabled).equals(status(activity)));
        ((CompoundButton) activity.findViewById(R.id.switchOffline)).setChecked(true);

        // Delete runs after the offline switch is turned on, to show that it turns that setting
        // off as well.
        activity.findViewById(R.id.delete_list).performClick();

        // Both list files are removed, and the name field is emptied too.
        assertFalse(new File(context.getFilesDir(), "spam.txt").exists());
        assertFalse(new File(context.getFilesDir(), "spam_index.txt").exists());
        assertEquals("", settings.getString("clName", "x"));
        assertEquals(0, settings.getInt("clStatus", -1));
        assertFalse(settings.getBoolean("clOffline", true));
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextText)).getText().toString());
    }

    @Test
    public void nonSubscriberKeepsSubscriberSwitchesOff() {
        // Subscriber-only switches are on before the screen opens, to check that a non-subscriber
        // gets them turned off.
        settings.edit().putBoolean("isSubscribed", false).putBoolean("clAuto", true).putBoolean("clOnline", true).commit();
        PblActivity activity = start(new Intent(context, PblActivity.class));
        CompoundButton auto = activity.findViewById(R.id.switchAutoUpdate);
        CompoundButton online = activity.findViewById(R.id.switchOnline);
        assertFalse(auto.isChecked());
        assertFalse(online.isChecked());
        // Opening the screen also writes both settings back as false.
        assertFalse(settings.getBoolean("clAuto", true));
        assertFalse(settings.getBoolean("clOnline", true));

        // A click on the blocked switch leaves it off and shows the sponsors-only toast.
        online.performClick();
        assertFalse(online.isChecked());
        assertFalse(settings.getBoolean("clOnline", true));
        assertEquals(activity.getString(R.string.db_toast_only_sponsors_error), ShadowToast.getTextOfLatestToast());
    }

    /** The update job renews the chosen list before it reports finished. */
    @Test
    public void updateJobRenewsTheListBeforeItFinishes() throws Exception {
        settings.edit().putBoolean("clAuto", true).putString("clName", "spam").commit();
        AutoUpdateService service = Robolectric.buildService(AutoUpdateService.class).create().get();
        // The job is started directly with a blank parameter set, so only the service's own
        // reaction is tested.
        service.onStartJob(new JobParameters(null, null, 89, new PersistableBundle(), new Bundle(), null, 0, false, false,
            false, null, null, null));
        // Polls for up to 5000 rounds of 1 ms; this loop does not run the main looper.
        for (int i = 0; i < 5000 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(1);
        }

        assertTrue(shadowOf(service).getIsJobFinished());
        // The index file holds the server's value afterwards, so the list was renewed before the
        // job reported finished.
        assertEquals("13", new String(Files.readAllBytes(new File(context.getFilesDir(), "spam_index.txt").toPath()), StandardCharsets.UTF_8));
    }
}
