/*
 * Walks the caller-rating flow from AskActivity through the negative, positive and question
 * screens to addReview_final. It then checks the scheduled JobInfo and what SendReviewService
 * uploads. A local test server records each upload as a line in reviews.txt, and the app reaches
 * it through the localServer setting. click presses a view, takes the activity that press started
 * and builds it as the system would, so one chain of calls follows a whole path. Jobs are run
 * through AppPreview.runJob, whose two result flags are checked per case. The last tests cover the
 * ask notification of a screened call and the ask screen's own buttons.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.db.CallsCacheHelper;
import app.db.LookupResult;
import callfilter.app.services.SendReviewService;
import standin.StandInServer;

/** Rating a caller: the ask screen, the review screens, the review job and its upload. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * A fresh data folder for each test's server, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StandInServer(folder.newFolder("standin"));
        // The app reads its server address from this setting.
        app.getSharedPreferences("Settings", 0).edit().putString("localServer", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent ask(String phone) {
        // The ask screen takes the number from the phone extra.
        return new Intent(app, AskActivity.class).putExtra("phone", phone);
    }

    /** Clicks a view and returns the activity that the click started (as the system would show it). */
    private static Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Takes the next started intent, so each call consumes one start; a click that starts
        // nothing fails here.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // The class is loaded by name from the intent and set up with that same intent.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private List<String> reviews() throws Exception {
        File file = new File(server.dataDir(), "reviews.txt");
        // Each upload is one line, and a missing file means nothing has been uploaded yet.
        return file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : List.of();
    }

    private JobInfo pendingReviewJob() {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            // Returns the first pending job whose service is SendReviewService, or null when there
            // is none.
            if (job.getService().getClassName().equals(SendReviewService.class.getName())) return job;
        }
        return null;
    }

    @Test
    public void negativeReviewWithCommentIsScheduledAndDeliveredByTheJob() throws Exception {
        // button16 leads to the negative screen, and button3 there leads to the final screen with
        // category 1.
        Activity negative = click(start(AskActivity.class, ask("+15551234")), R.id.button16);
        assertTrue(negative instanceof addReview_negative);
        Activity fin = click(negative, R.id.button3);
        assertTrue(fin instanceof addReview_final);
        assertEquals("1", fin.getIntent().getStringExtra("category"));
        ((EditText) fin.findViewById(R.id.editText)).setText("Rude caller");
        // Sending schedules the job instead of uploading at once, and the screen closes.
        fin.findViewById(R.id.button8).performClick();

        JobInfo job = pendingReviewJob();
        assertNotNull(job);
        assertEquals("+15551234", job.getExtras().getString("phone"));
        assertEquals("Rude caller", job.getExtras().getString("text"));
        assertTrue(fin.isFinishing());

        // The first flag is true and the second false after a delivered upload; the
        // unreachable-server test shows the second flag true.
        boolean[] result = AppPreview.runJob(SendReviewService.class);
        assertTrue(result[0]);
        assertFalse(result[1]);
        List<String> reviews = reviews();
        assertEquals(1, reviews.size());
        // The line is form-encoded: the plus in the number becomes %2B and the space in the
        // comment becomes a plus, with further fields after the trailing ampersand.
        assertTrue(reviews.get(0), reviews.get(0).startsWith("num=%2B15551234&type=1&category=1&who=0&text=Rude+caller&"));
    }

    @Test
    public void positiveAndQuestionPathsReachTheFinalScreen() throws Exception {
        Activity positive = click(start(AskActivity.class, ask("5550001")), R.id.button18);
        assertTrue(positive instanceof addReview_positive);
        Activity fin = click(positive, R.id.button9);
        // The positive path fills in category 6 and type 5 and passes the number through.
        assertEquals("6", fin.getIntent().getStringExtra("category"));
        assertEquals("5", fin.getIntent().getStringExtra("type"));
        assertEquals("5550001", fin.getIntent().getStringExtra("phone"));

        Intent question = new Intent(app, addReview_question.class).putExtra("phone", "5550002");
        // From the question screen, button15 goes to the positive screen and button14 to the
        // negative one.
        Activity viaNo = click(start(addReview_question.class, question), R.id.button15);
        assertTrue(viaNo instanceof addReview_positive);
        assertEquals("8", click(viaNo, R.id.button13).getIntent().getStringExtra("category"));
        Activity viaYes = click(start(addReview_question.class, question), R.id.button14);
        assertTrue(viaYes instanceof addReview_negative);
        // On the negative side button47 gives category 6 with type 1.
        Activity fin2 = click(viaYes, R.id.button47);
        assertEquals("6", fin2.getIntent().getStringExtra("category"));
        assertEquals("1", fin2.getIntent().getStringExtra("type"));
        assertEquals("5550002", fin2.getIntent().getStringExtra("phone"));
    }

    @Test
    public void emptyCommentIsSentAsAnEmptyText() throws Exception {
        Intent intent = new Intent(app, addReview_final.class)
                .putExtra("phone", "5550003").putExtra("category", "4").putExtra("type", "5");
        Activity fin = start(addReview_final.class, intent);
        // Toggling the human switch sends who=1, and the untouched comment field is sent as an
        // empty text.
        fin.findViewById(R.id.switchIsHuman).performClick();
        fin.findViewById(R.id.button8).performClick();
        assertEquals("", pendingReviewJob().getExtras().getString("text"));

        AppPreview.runJob(SendReviewService.class);
        assertTrue(reviews().get(0).startsWith("num=5550003&type=5&category=4&who=1&text=&"));
    }

    @Test
    public void reviewHashIsPaddedWithZeros() throws Exception {
        // A key whose MD5 ("cl" + key) starts with a zero digit: the hash must keep 32 digits.
        String key = null;
        // Tries k0, k1 and so on until the MD5 of cl plus the key starts with a zero hex digit;
        // about one digest in sixteen does.
        for (int i = 0; key == null; i++) {
            byte[] digest = MessageDigest.getInstance("MD5").digest(("clk" + i).getBytes(StandardCharsets.UTF_8));
            // BigInteger.toString(16) drops leading zeros, so a length under 32 marks such a
            // digest.
            if (new BigInteger(1, digest).toString(16).length() < 32) key = "k" + i;
        }
        app.getSharedPreferences("Security", 0).edit().putString("key", key).commit();
        Activity fin = start(addReview_final.class, new Intent(app, addReview_final.class).putExtra("phone", "5550004"));
        fin.findViewById(R.id.button8).performClick();
        AppPreview.runJob(SendReviewService.class);
        assertEquals(1, reviews().size());
        // The uploaded hash must keep its leading zero, so the text after hash= starts with 0.
        assertTrue(reviews().get(0).contains("&key=" + key + "&hash=0"));
    }

    @Test
    public void unreachableServerAsksForARetry() throws Exception {
        // Nothing listens on port 1 of this machine.
        app.getSharedPreferences("Settings", 0).edit().putString("localServer", "http://127.0.0.1:1").commit();
        Activity fin = start(addReview_final.class, new Intent(app, addReview_final.class).putExtra("phone", "5550005"));
        fin.findViewById(R.id.button8).performClick();
        // The upload cannot connect, and the job still returns with its second flag set.
        boolean[] result = AppPreview.runJob(SendReviewService.class);
        assertTrue(result[0]);
        assertTrue(result[1]);
    }

    @Test
    public void askNotificationOfAScreenedCallOpensTheAskScreen() {
        // Screening the number posts the ask notification, which is found by its id 33.
        CallHost.screen("+79001112233");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification ask = null;
        // The last active notification with that id wins; if there is none, ask stays null.
        for (StatusBarNotification sbn : manager.getActiveNotifications()) if (sbn.getId() == 33) ask = sbn.getNotification();
        // the user taps the notification
        Intent tap = Shadows.shadowOf(ask.contentIntent).getSavedIntent();
        // The tap's saved intent opens AskActivity with the number, which the question text
        // repeats.
        assertEquals(AskActivity.class.getName(), tap.getComponent().getClassName());
        AskActivity screen = start(AskActivity.class, tap);
        assertEquals("Who called you from +79001112233?", ((TextView) screen.findViewById(R.id.textViewQuestionText)).getText().toString());
    }

    @Test
    public void askScreenBlockAddToListAndLater() throws Exception {
        AskActivity activity = start(AskActivity.class, ask("5550006"));
        // button19 opens addBWActivity with the number and type 1.
        activity.findViewById(R.id.button19).performClick();
        Intent block = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("callfilter.app.ui.bwlist.addBWActivity", block.getComponent().getClassName());
        assertEquals("5550006", block.getStringExtra("phone"));
        assertEquals(1, block.getIntExtra("type", 0));

        // button20 goes back to MainActivity.
        activity.findViewById(R.id.button20).performClick();
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // button17 adds the number itself, shows a toast and closes the screen.
        activity.findViewById(R.id.button17).performClick();
        assertEquals(app.getString(R.string.sAskAddedBwToast), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        LookupResult entry = new CallsCacheHelper(app, 1).findEntry(app, "5550006", false);
        // The stored entry for the number has status 2.
        assertEquals(2, entry.status);
    }
}
