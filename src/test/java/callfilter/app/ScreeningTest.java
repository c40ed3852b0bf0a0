/*
 * Drives the app's call screening under Robolectric and checks each result it can reach. Each test
 * seeds one source of a verdict and then screens a number through CallHost.screen, turning the
 * result into a string with CallHost.verdict. The sources are block-list entries added through
 * CallsCacheHelper, the offline database file, a contacts provider, flags in the "Settings"
 * preferences, or the StandInServer for lookups and reports. Results are read back from three
 * places: the newest RecentCalls row as type/type_data/company, active notifications found by id,
 * and "blockCounter" in the "Main" preferences. Tests that wait for background work pump the main
 * looper through await.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.service.notification.StatusBarNotification;
import android.widget.EditText;
import android.widget.TextView;
import app.callfilter.BillingManager;
import app.callfilter.SubscriptionCheckContinuationKt;
import app.db.BlockEntry;
import app.db.CallsCacheHelper;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import standin.StandInServer;

/** Call screening: an incoming call through ScreeningService, one test per path the service takes. */
@RunWith(RobolectricTestRunner.class)
public class ScreeningTest {
    /**
     * Used as the caller, as a block-list entry and as the one contact; database lines, report
     * lines and lookup logs hold it without the leading "+", as "79001234567".
     */
    private static final String NUMBER = "+79001234567";

    /**
     * Each StandInServer test gets its own data folder here, so files written by one test are not
     * seen by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private SharedPreferences settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        settings = app.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // The value stored under "key" is what the report and lookup tests later find at the end
        // of the server's lines, so they can match "test-app-id" exactly.
        app.getSharedPreferences("Security", Context.MODE_PRIVATE).edit().putString("key", "test-app-id").commit();
    }

    @Test
    public void blackListedNumberIsRejectedNotifiedAndLogged() {
        // Entry type 1 is the one these tests expect to block, and type 2 (next test) the one
        // expected to allow; the entry's name "Pest" is what appears as the company in RecentCalls
        // and in the notification text.
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, NUMBER, "Pest", ""), app);

        // The notification is checked under id 1, and one block raises the counter from its
        // default 0 to 1.
        assertEquals("block", CallHost.verdict(CallHost.screen(NUMBER)));
        assertEquals("1/109/Pest", lastRecent(NUMBER));
        assertTrue(text(notification(1)).contains("Block list, Pest (" + NUMBER + ")"));
        assertEquals(1, app.getSharedPreferences("Main", Context.MODE_PRIVATE).getInt("blockCounter", 0));
    }

    @Test
    public void whiteListedNumberIsAllowedWithoutNotification() {
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(2, NUMBER, "Friend", ""), app);
        // The database also lists this number, so the allow result shows the type-2 entry is
        // consulted first and outranks a database hit.
        writeDatabase("79001234567;13");

        assertEquals("allow", CallHost.verdict(CallHost.screen(NUMBER)));
        assertEquals("5/509/Friend", lastRecent(NUMBER));
        assertNull(notification(1));
    }

    @Test
    public void muteCallsSilencesABlackListedNumber() {
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, NUMBER, "Pest", ""), app);
        // With muteCalls on, the same block-list hit gives "silence" in place of "block".
        settings.edit().putBoolean("muteCalls", true).commit();

        assertEquals("silence", CallHost.verdict(CallHost.screen(NUMBER)));
    }

    @Test
    public void maskBlocksOnlyWithUseMasksOn() {
        // The mask "+7900*" covers both numbers used below; with useMasks at its default (off) the
        // first call passes, and only after the flag is set does the second number get blocked and
        // logged with the mask entry's name.
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, "+7900*", "Range", ""), app);

        assertEquals("allow", CallHost.verdict(CallHost.screen(NUMBER)));
        settings.edit().putBoolean("useMasks", true).commit();
        assertEquals("block", CallHost.verdict(CallHost.screen("+79009999999")));
        assertEquals("1/109/Range", lastRecent("+79009999999"));
    }

    @Test
    public void hiddenNumberIsRejectedWithBlockHiddenSet() {
        // The caller is passed as "hidden", but the RecentCalls row is keyed by the app's
        // hiddenNum string and has an empty company.
        settings.edit().putBoolean("blockHiddenSet", true).commit();

        assertEquals("block", CallHost.verdict(CallHost.screen("hidden")));
        assertEquals("1/1000/", lastRecent(app.getString(R.string.hiddenNum)));
        assertNotNull(notification(1));
        assertEquals(1, app.getSharedPreferences("Main", Context.MODE_PRIVATE).getInt("blockCounter", 0));
    }

    @Test
    public void contactPassesBeforeTheDatabaseWithIgnoreContacts() {
        // Both the provider registration under the contacts authority and the READ_CONTACTS grant
        // are needed for the contact lookup to run; with ignoreContacts on, the contact match wins
        // over the database line for the same number.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        settings.edit().putBoolean("ignoreContacts", true).commit();
        writeDatabase("79001234567;13");

        assertEquals("allow", CallHost.verdict(CallHost.screen(NUMBER)));
        assertEquals("6/6091/", lastRecent(NUMBER));
        assertNull(notification(1));
    }

    @Test
    public void offlineDatabaseHitIsRejectedCountedAndReported() {
        // Only the middle line matches NUMBER, so the lines around it check that neighbouring
        // entries are not taken by mistake.
        writeDatabase("79001111111;51\n79001234567;13\n79009999999;12");

        assertEquals("block", CallHost.verdict(CallHost.screen(NUMBER)));
        assertEquals("1/103/", lastRecent(NUMBER));
        // The notification text carries the category string sCat_3 for this hit.
        assertTrue(text(notification(1)).contains(app.getString(R.string.sCat_3)));
        assertEquals(1, app.getSharedPreferences("Main", Context.MODE_PRIVATE).getInt("blockCounter", 0));
        // Screening a database hit leaves a pending job under CallHost.REPORT_JOB whose extras
        // carry the phone without "+".
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(CallHost.REPORT_JOB);
        assertEquals("79001234567", job.getExtras().getString("phone"));
    }

    @Test
    public void unknownNumberIsAllowedAndAskedAbout() {
        // The database holds neither form of NUMBER, so the call passes with a "0/0/" row and no
        // block notification, while notification 33 is titled with the number.
        writeDatabase("79001111111;13\n79009999999;12");

        assertEquals("allow", CallHost.verdict(CallHost.screen(NUMBER)));
        assertEquals("0/0/", lastRecent(NUMBER));
        assertNull(notification(1));
        assertTrue(notification(33).extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains(NUMBER));
    }

    @Test
    public void nonSubscriberGetsNoOnlineLookup() throws Exception {
        // The server has an answer for this number and onlineMode is on, yet without a
        // subscription the call is allowed, and int-api.log (which the subscriber test reads after
        // a lookup) is never created.
        try (StandInServer server = new StandInServer(tmp.newFolder("server"))) {
            Files.write(new File(server.dataDir(), "int-api.txt").toPath(), "79001234567;103\n".getBytes(StandardCharsets.UTF_8));
            settings.edit().putString("localServer", server.baseUrl()).putBoolean("onlineMode", true).commit();

            assertEquals("allow", CallHost.verdict(CallHost.screen(NUMBER)));
            assertFalse(new File(server.dataDir(), "int-api.log").exists());
        }
    }

    @Test
    public void reportJobReachesTheServer() throws Exception {
        try (StandInServer server = new StandInServer(tmp.newFolder("server"))) {
            settings.edit().putString("localServer", server.baseUrl()).commit();
            writeDatabase("79001234567;13");
            // This screening schedules the report job; runReportJob runs it and must return true,
            // after which the server's blocked-calls.txt holds the number, a run of digits, 1224
            // and the app id, separated by semicolons.
            CallHost.screen(NUMBER);

            assertTrue(CallHost.runReportJob());
            String line = new String(Files.readAllBytes(new File(server.dataDir(), "blocked-calls.txt").toPath()), StandardCharsets.UTF_8).trim();
            assertTrue(line, line.matches("79001234567;\\d+;1224;test-app-id"));
        }
    }

    @Test
    public void subscriberGetsTheOnlineVerdictWhileThePlayPurchaseHolds() throws Exception {
        try (StandInServer server = new StandInServer(tmp.newFolder("server"))) {
            Files.write(new File(server.dataDir(), "int-api.txt").toPath(), "79001234567;103\n".getBytes(StandardCharsets.UTF_8));
            settings.edit().putString("localServer", server.baseUrl()).commit();
            // the first OkHttp call of a process can outlast the app's 600 ms timeouts under Robolectric
            new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl()).build()).execute().close();
            // markSubscribed sets the flag before it starts the (refusing) licence check: screen right then
            List<String> verdicts = new ArrayList<>();
            // The listener fires on every change to these preferences, and screens only when
            // isSubscribed has just become true, so the verdict is taken in the window before the
            // refused licence check clears the flag again.
            SharedPreferences.OnSharedPreferenceChangeListener whileSubscribed = (prefs, key) -> {
                if ("isSubscribed".equals(key) && prefs.getBoolean(key, false)) verdicts.add(CallHost.verdict(CallHost.screen(NUMBER)));
            };
            settings.registerOnSharedPreferenceChangeListener(whileSubscribed);
            // The purchase set here and the listener registered above are both undone in the
            // finally block, even if the subscription check throws.
            c_2.setTestPurchase(new Purchase("callfilter_monthly", "test-token", "GPA.test-order"));
            try {
                BillingManager manager = new BillingManager(app, null, null);
                // runBlocking lets Java call the suspend function checkSubscription by handing it
                // the coroutine's continuation, and returns once the check has finished.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> SubscriptionCheckContinuationKt.checkSubscription(manager, app, continuation));
                // Waits until a verdict was recorded and the flag is back to false, which is the
                // end state of the refused check.
                await(() -> !verdicts.isEmpty() && !settings.getBoolean("isSubscribed", true));
            } finally {
                c_2.setTestPurchase(null);
                settings.unregisterOnSharedPreferenceChangeListener(whileSubscribed);
            }

            // A single "block" means the listener saw isSubscribed turn true exactly once and the
            // online answer was used in that window.
            assertEquals(List.of("block"), verdicts);
            assertEquals("1/193/", lastRecent(NUMBER));
            // The first log line is the number, the app id and an empty last field, each followed
            // by ";".
            assertEquals("79001234567;test-app-id;", Files.readAllLines(new File(server.dataDir(), "int-api.log").toPath()).get(0));
        }
    }

    @Test
    public void pauseChosenOnTheDisableScreenLetsABlackListedNumberThroughUntilItEnds() {
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, NUMBER, "Pest", ""), app);
        // button27 on DisableSecurityActivity starts the pause, and the block-list entry above is
        // then not applied.
        Robolectric.buildActivity(DisableSecurityActivity.class).setup().get().findViewById(R.id.button27).performClick();

        assertEquals("allow", CallHost.verdict(CallHost.screen(NUMBER)));
        // the pause ends: System.currentTimeMillis is the real clock here, so the stored end is moved to now
        settings.edit().putLong("disable", System.currentTimeMillis()).commit();
        assertEquals("block", CallHost.verdict(CallHost.screen(NUMBER)));
    }

    @Test
    public void personalListLoadedByNameBlocksItsNumberOffline() throws Exception {
        try (StandInServer server = new StandInServer(tmp.newFolder("server"))) {
            // The list and its index file go under "cl" in the server's data folder, named after
            // the list the user types.
            File lists = new File(server.dataDir(), "cl");
            lists.mkdirs();
            // the first line is longer than the number
            Files.write(new File(lists, "spam.txt").toPath(), "790012345678901\n79001234567\n".getBytes(StandardCharsets.UTF_8));
            Files.write(new File(lists, "spam_index.txt").toPath(), "11".getBytes(StandardCharsets.UTF_8));
            settings.edit().putString("localServer", server.baseUrl()).commit();
            // The activity is started with an explicit intent for PblActivity.
            PblActivity pbl = Robolectric.buildActivity(PblActivity.class, new Intent(app, PblActivity.class)).setup().get();
            ((EditText) pbl.findViewById(R.id.editTextText)).setText("spam");
            pbl.findViewById(R.id.loadList).performClick();
            TextView status = pbl.findViewById(R.id.textStatus);
            // The download runs off the main thread; the status text turning to loaded_and_enabled
            // marks the list as loaded.
            await(() -> app.getString(R.string.loaded_and_enabled).contentEquals(status.getText()));
            // Only after switchOffline is clicked is the loaded list used while screening, giving
            // a type 7 row with the list name "spam" as company.
            pbl.findViewById(R.id.switchOffline).performClick();

            assertEquals("block", CallHost.verdict(CallHost.screen(NUMBER)));
            assertEquals("7/109/spam", lastRecent(NUMBER));
        }
    }

    /** Runs the main looper while background work (downloads, the licence check) goes on, until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 20 ms sleep, about 20 seconds of waiting; each round runs the
        // main looper so that results which background threads post to it are applied.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // If the condition never became true, the test fails here with a clear message instead of
        // on a later assertion.
        assertTrue("background work did not finish", done.getAsBoolean());
    }

    private void writeDatabase(String lines) {
        // The offline database is read from files/dddata/db790.zdata in the app's files folder;
        // each line is "number;value" and a final newline is added.
        File dir = new File(app.getFilesDir(), "dddata");
        dir.mkdirs();
        try {
            Files.write(new File(dir, "db790.zdata").toPath(), (lines + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            // The IOException is rethrown as an AssertionError so the tests calling this need no
            // throws clause.
            throw new AssertionError(e);
        }
    }

    /** type/type_data/company of the newest RecentCalls row for the number. */
    private String lastRecent(String phone) {
        // Rows are ordered by id, newest first, so when a test screens the same number twice only
        // the latest row is compared.
        try (Cursor c = new CallsCacheHelper(app, 2).getReadableDatabase()
                .rawQuery("SELECT type, type_data, company FROM RecentCalls WHERE phone = ? ORDER BY id DESC LIMIT 1", new String[]{phone})) {
            // A missing row fails with the number in the message instead of an exception on the
            // read below.
            assertTrue("no RecentCalls row for " + phone, c.moveToFirst());
            return c.getString(0) + "/" + c.getString(1) + "/" + c.getString(2);
        }
    }

    /**
     * Returns null when no active notification has the id, which several tests assert directly.
     */
    private Notification notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification sbn : manager.getActiveNotifications()) {
            if (sbn.getId() == id) return sbn.getNotification();
        }
        return null;
    }

    private static String text(Notification notification) {
        // Checked here so a missing notification fails with "no notification"; String.valueOf
        // turns an absent EXTRA_TEXT into "null", which then fails the contains check.
        assertNotNull("no notification", notification);
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The contacts provider's phone lookup, holding one contact: NUMBER. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection, and addRow needs that projection to have
            // exactly three columns for the three values below.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The number is taken from the last path segment of the lookup URI; any other number
            // gets an empty cursor, i.e. no contact.
            if (NUMBER.equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{1L, NUMBER, "Neighbour"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider only answers queries; type, insert, delete and update do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
