/*
 * Drives the status tab, the manual and scheduled database updates and the update-settings screen
 * under Robolectric, against a local server seeded with two small database files. A typical test
 * builds the tab through showStatus, taps the refresh button, then calls awaitUpdate. awaitUpdate
 * polls the static ProcessFlags.isUpdating flag and then drains the main looper, so the UI changes
 * the update posted are in place before the asserts. tearDown repeats awaitUpdate before closing
 * the server, so no update from one test is still running when the next begins. The button, the
 * boot and package-update receivers, push messages and the update service are all expected to use
 * job 89.
 */
package callfilter.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.role.RoleManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import callfilter.app.receivers.BootCompleteReceiver;
import callfilter.app.receivers.UpdateReceiver;
import callfilter.app.services.AutoUpdateService;
import callfilter.app.services.MessagingService;
import callfilter.app.ui.status.StatusFragment;
import com.google.firebase.messaging.RemoteMessage;
import databinding.StatusBinding;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import standin.StandInServer;
import utils.ProcessFlags;

/** The status screen, the database update and the update jobs. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * Three number lines; with the two in DBSSN the server holds five entries, the 5 that the
     * update tests expect as dbSize.
     */
    private static final String DB790 = "7900000001;11\n7901234567;13\n7905550000;21\n";
    private static final String DBSSN = "112;15\n900;11\n";

    /**
     * A fresh folder for each test holds the server's files and is deleted afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Application app;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StandInServer(temp.newFolder("standin"));
        // Seeds db790.zdata and dbssn.zdata under the server's db folder; the download tests
        // compare the copies in dddata byte for byte with these strings.
        File db = new File(server.dataDir(), "db");
        db.mkdirs();
        Files.write(new File(db, "db790.zdata").toPath(), DB790.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(db, "dbssn.zdata").toPath(), DBSSN.getBytes(StandardCharsets.UTF_8));
        // Points the app at the local server; commit writes synchronously, so the value is stored
        // before any test builds the fragment.
        app.getSharedPreferences("Settings", 0).edit().putString("localServer", server.baseUrl()).commit();
    }

    @After
    public void tearDown() throws Exception {
        // Waits out any update a test left running, so the static flag is clear for the next test
        // and the server is not closed under a download.
        awaitUpdate();
        server.close();
    }

    @Test
    public void statusTabShowsProtectionBlockCounterAndLastUpdate() {
        // Holding the call-screening role is what the tab is expected to report as protection on.
        Shadows.shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
        // Stored values are shown as they are: 7 blocked, 1200 numbers, and the date string
        // verbatim.
        app.getSharedPreferences("Main", 0).edit().putInt("blockCounter", 7).putInt("dbSize", 1200)
            .putString("dbUpdateDate", "2026-12-01 10:00").commit();

        StatusFragment fragment = showStatus();

        assertEquals("Protection is on", text(fragment.binding.textStatus));
        // With protection on, the button is INVISIBLE (it keeps its space) while textView13 is
        // GONE.
        assertEquals(View.INVISIBLE, fragment.binding.button21.getVisibility());
        assertEquals("Calls blocked: 7", text(fragment.binding.blockedNums));
        assertEquals("Numbers in the database: 1200", text(fragment.binding.dbSize));
        assertEquals(View.GONE, fragment.binding.textView13.getVisibility());
        assertEquals("Last update: 2026-12-01 10:00", text(fragment.binding.lastUpdate));
    }

    @Test
    public void updateButtonDownloadsTheDatabaseWithProgress() throws Exception {
        StatusFragment fragment = showStatus();
        // No update has run in this test, so the size starts at 0.
        assertEquals("Numbers in the database: 0", text(fragment.binding.dbSize));
        // Listens before the tap, so every progress text is captured, not only the last one.
        List<String> shown = record(fragment);

        fragment.binding.buttonRefresh.performClick();
        // Checked right after the tap: this first status text is set synchronously, before the
        // background work posts anything.
        assertEquals("Connecting…", text(fragment.binding.textStatus));
        awaitUpdate();

        File dir = new File(app.getFilesDir(), "dddata");
        assertArrayEquals(DB790.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(dir, "db790.zdata").toPath()));
        assertArrayEquals(DBSSN.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(dir, "dbssn.zdata").toPath()));
        // The recorded list is the failure message; some progress line must have reached 100 %.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Loading 100 % (")));
        assertEquals("Downloaded", text(fragment.binding.textStatus));
        // 3 lines of DB790 plus 2 of DBSSN give 5.
        assertEquals("Numbers in the database: 5", text(fragment.binding.dbSize));
        assertEquals(View.GONE, fragment.binding.textView13.getVisibility());
        // Only the date part is compared, in yyyy-MM-dd, because the time of day in the text can't
        // be predicted.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertTrue(text(fragment.binding.lastUpdate), text(fragment.binding.lastUpdate).startsWith("Last update: " + today));
        assertEquals(5, app.getSharedPreferences("Main", 0).getInt("dbSize", 0));
        assertTrue(fragment.binding.buttonRefresh.isEnabled());
    }

    /** The update first probes the server hosts (HEAD on the index), then downloads from the one that answered. */
    @Test
    public void updateDownloadsThroughTheProbedHost() throws Exception {
        // The handler runs on the HTTP server's own threads, so the list is synchronized.
        List<String> requests = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free loopback port, read back later through getAddress().
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // Every request gets 200 with length -1, meaning no body, so the index the update
            // fetches is empty.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        recorder.start();
        try {
            // Replaces the server URL set in setUp, for this test only.
            app.getSharedPreferences("Settings", 0).edit()
                .putString("localServer", "http://127.0.0.1:" + recorder.getAddress().getPort()).commit();
            StatusFragment fragment = showStatus();
            fragment.binding.buttonRefresh.performClick();
            awaitUpdate();
        } finally {
            // stop(0) closes at once, without waiting for open exchanges.
            recorder.stop(0);
        }
        // Exactly one HEAD probe and one GET of the index; with an empty index nothing further is
        // requested.
        assertEquals(List.of("HEAD /db/index", "GET /db/index"), requests);
    }

    @Test
    public void serverStoppedShowsNoInternetAndReenablesTheButton() throws Exception {
        // Closed before the tap, so the connection fails.
        server.close();
        StatusFragment fragment = showStatus();

        fragment.binding.buttonRefresh.performClick();
        // Disabled while the update runs, so this view can't start a second one.
        assertFalse(fragment.binding.buttonRefresh.isEnabled());
        awaitUpdate();

        assertEquals("No internet connection", text(fragment.binding.textStatus));
        assertTrue(fragment.binding.buttonRefresh.isEnabled());
        assertTrue(fragment.binding.buttonRefresh.isClickable());
        // A failed update writes no database file.
        assertFalse(new File(app.getFilesDir(), "dddata/db790.zdata").exists());
    }

    /** The tab shown again while an update runs has its button enabled: a tap there is refused. */
    @Test
    public void secondTapDuringAnUpdateShowsAlreadyUpdating() throws Exception {
        StatusFragment fragment = showStatus();
        URI base = URI.create(server.baseUrl());
        // The stand-in is kept busy by a request whose body has not all come, so the update waits
        try (Socket held = new Socket(base.getHost(), base.getPort())) {
            OutputStream out = held.getOutputStream();
            // The headers promise one body byte that is not sent yet.
            out.write("POST /mc.php HTTP/1.1\r\nHost: localhost\r\nContent-Length: 1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();

            fragment.binding.buttonRefresh.performClick();
            // Keeps the first view's binding: detach and attach rebuild the view, and
            // fragment.binding then refers to new views whose button is enabled.
            StatusBinding first = fragment.binding;
            FragmentManager manager = fragment.getParentFragmentManager();
            manager.beginTransaction().detach(fragment).commitNow();
            manager.beginTransaction().attach(fragment).commitNow();
            // The new button is enabled, so this tap reaches the fragment, which finds the update
            // running and refuses it.
            fragment.binding.buttonRefresh.performClick();
            assertEquals("An update is already running", text(fragment.binding.textStatus));

            // Sends the missing byte, which frees the server so the held update can finish.
            out.write('x');
            out.flush();
            awaitUpdate();
            // The first update's result is expected on the binding it started from, which the test
            // kept.
            assertEquals("Downloaded", text(first.textStatus));
        }
    }

    /** The interval the manual update re-arms: the stored one for subscribers, six hours for others. */
    @Test
    public void manualUpdateGivesANonSubscriberTheSixHourInterval() throws Exception {
        // With the server closed the update fails, yet job 89 is still expected to be re-armed.
        server.close();
        // Only updateTime is stored; isSubscribed stays unset, and the expected 6 × 3600 × 1000 =
        // 21,600,000 ms shows the one hour is not used.
        app.getSharedPreferences("Settings", 0).edit().putInt("updateTime", 1).commit();
        StatusFragment fragment = showStatus();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);

        fragment.binding.buttonRefresh.performClick();
        awaitUpdate();
        // the stored one-hour interval is a subscriber's; the flag itself is read, not its presence
        assertEquals(6 * 3600 * 1000L, scheduler.getPendingJob(89).getIntervalMillis());
    }

    @Test
    public void autoUpdateServiceRunsAsJob89AndUpdatesTheDatabase() throws Exception {
        // Scheduling first gives the pending JobInfo, whose extras the hand-built parameters below
        // reuse.
        util.UpdateScheduler.scheduleUpdate(app, 6 * 3600 * 1000L);
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(89);
        assertEquals(AutoUpdateService.class.getName(), job.getService().getClassName());
        // create() runs onCreate only; the test starts the job itself instead of the scheduler.
        AutoUpdateService service = Robolectric.buildService(AutoUpdateService.class).create().get();

        // Parameters are built by hand with job id 89; true from onStartJob means the work goes on
        // in the background and jobFinished comes later.
        assertTrue(service.onStartJob(new JobParameters(null, null, 89, job.getExtras(), job.getTransientExtras(),
            null, 0, false, false, false, null, null, null)));
        // Polls up to 200 × 50 ms = 10 s for jobFinished.
        for (int i = 0; i < 200 && !Shadows.shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(50);
        }

        assertTrue(Shadows.shadowOf(service).getIsJobFinished());
        // jobFinished was called without asking for a reschedule.
        assertFalse(Shadows.shadowOf(service).getIsRescheduleNeeded());
        assertArrayEquals(DB790.getBytes(StandardCharsets.UTF_8),
            Files.readAllBytes(new File(app.getFilesDir(), "dddata/db790.zdata").toPath()));
        assertEquals(5, app.getSharedPreferences("Main", 0).getInt("dbSize", 0));
    }

    @Test
    public void bootUpdateAndPushScheduleJob89() {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);

        // Receivers are called directly with their intents; nothing is broadcast.
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNotNull(scheduler.getPendingJob(89));
        assertEquals(AutoUpdateService.class.getName(), scheduler.getPendingJob(89).getService().getClassName());

        // Cancelling between triggers makes each assertion show that this trigger alone scheduled
        // job 89.
        scheduler.cancelAll();
        new UpdateReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNotNull(scheduler.getPendingJob(89));

        scheduler.cancelAll();
        // An empty message is enough to schedule the update.
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(new Bundle()));
        assertNotNull(scheduler.getPendingJob(89));
    }

    @Test
    public void databaseUpdateSettingsOpenHelpShopAndSubscription() {
        // This stored key is expected as the shop link's app_id parameter.
        app.getSharedPreferences("Security", 0).edit().putString("key", "k1").commit();
        DbUpdateSetActivity activity = Robolectric.buildActivity(DbUpdateSetActivity.class).setup().get();

        activity.findViewById(R.id.dbHelpButton).performClick();
        Intent help = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.db_help_link)), help.getData());
        activity.findViewById(R.id.dbShopButton).performClick();
        assertEquals("k1", Shadows.shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("app_id"));
        activity.findViewById(R.id.dbSubscriptionButton).performClick();
        // The subscription button opens the app's own subscription screen by explicit component.
        assertEquals(SubscriptionInfoActivity.class.getName(),
            Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private StatusFragment showStatus() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate, since AppCompatActivity throws without an
        // AppCompat theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        StatusFragment fragment = new StatusFragment();
        // commitNow brings the fragment up to its created view at once, so binding is set when
        // this returns.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Every text the status line shows from now on. */
    private static List<String> record(StatusFragment fragment) {
        List<String> shown = new ArrayList<>();
        // A TextWatcher only sees changes made after it is added.
        fragment.binding.textStatus.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Called on the main thread after each change, with the full new text.
                shown.add(s.toString());
            }
        });
        return shown;
    }

    /** Lets the update's background work end, then runs what it posted to the screen. */
    private static void awaitUpdate() throws InterruptedException {
        // Up to 200 × 50 ms = 10 s; the flag is static and shared with the update code.
        for (int i = 0; i < 200 && ProcessFlags.isUpdating; i++) {
            Thread.sleep(50);
        }
        assertFalse("update still running", ProcessFlags.isUpdating);
        // Runs the UI updates the background work posted to the main looper; without it the views
        // would still show the old texts.
        ShadowLooper.idleMainLooper();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
