/*
 * Drives BackupActivity under Robolectric and checks its status text, the lists and recent-calls
 * databases, and two shared-preference files. The round-trip test seeds one list entry, one recent
 * call and preferences in "Settings" and "Main", then saves a backup through the share chooser. It
 * then wipes or changes all of that data and restores it by answering the file chooser with the
 * saved file. The second test picks a plain text file and checks that it is refused and that the
 * settings are left alone. Both tests reach restore through pick, which needs an activity that has
 * already been set up.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import app.db.BlockEntry;
import app.db.CallRecord;
import app.db.CallsCacheHelper;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** BackupActivity: saving the lists, recent calls and settings, and restoring them from a picked file. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    /**
     * Robolectric's application object: the seeding, the checks and the activity all use it, so
     * data written here is the data the activity reads and writes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the status line where BackupActivity reports each outcome; assertions match a
     * message inside it, or the whole text.
     */
    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textStatus)).getText().toString();
    }

    /** Clicks "restore", then answers the file chooser (request 766) with the given file. */
    private static void pick(BackupActivity activity, Uri file) {
        activity.findViewById(R.id.buttonLoadFrom).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The click must have started the chooser with request code 766, and the GET_CONTENT
        // intent is wrapped in its EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(766, chooser.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Answers as a picker would, with RESULT_OK and the file URI as data; idling the looper
        // lets work that the result handler posts finish before the caller asserts.
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void backupThenRestoreBringsBackListsCallsAndSettings() {
        // Helper 1 holds the bwDB table and helper 2 the RecentCalls table, as the cleanup below
        // shows.
        new CallsCacheHelper(context, 1).addToBlacklist(new BlockEntry(1, "+74951234567", "Spam", ""), context);
        new CallsCacheHelper(context, 2).addToRecentCalls(new CallRecord("+74957654321", "", "", "0", "0", null, null, 480), 0);
        // commit() writes synchronously, so the values are on disk before the backup is made.
        context.getSharedPreferences("Settings", 0).edit().putString("clName", "spam").putInt("updateTime", 3).commit();
        context.getSharedPreferences("Main", 0).edit().putBoolean("isBlockHidden", true).commit();

        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();
        activity.findViewById(R.id.buttonSaveBackupTo).performClick();
        // The save click starts a chooser that wraps an ACTION_SEND intent; the backup travels as
        // its EXTRA_STREAM content URI under the app's provider authority.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri backup = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("callfilter.app.provider", backup.getAuthority());
        assertTrue(status(activity), status(activity).contains(activity.getString(R.string.messageBackupCreated)));

        // The data changes after the backup
        CallsCacheHelper lists = new CallsCacheHelper(context, 1);
        // The rows are deleted directly and each helper is closed, so any data found after restore
        // can only have come from the file.
        lists.getWritableDatabase().delete("bwDB", null, null);
        lists.close();
        CallsCacheHelper recent = new CallsCacheHelper(context, 2);
        recent.getWritableDatabase().delete("RecentCalls", null, null);
        recent.close();
        // clName is changed rather than only cleared, so restore must overwrite an existing value.
        context.getSharedPreferences("Settings", 0).edit().clear().putString("clName", "other").commit();
        context.getSharedPreferences("Main", 0).edit().clear().commit();
        // Confirms the wipe worked; without this check, the later asserts could pass even if
        // restore had done nothing.
        assertEquals(0, new CallsCacheHelper(context, 1).getBlacklistByType(1).size());

        // The file the share sheet offered, picked again (a file: address: reading the provider's
        // content: address needs java.io opened to Robolectric on this JDK)
        pick(activity, Uri.fromFile(new File(context.getExternalFilesDir("/data"), backup.getLastPathSegment())));

        assertTrue(status(activity), status(activity).contains(activity.getString(R.string.messageBackupHasRestored)));
        assertEquals("+74951234567", ((BlockEntry) new CallsCacheHelper(context, 1).getBlacklistByType(1).get(0)).phone);
        assertEquals("+74957654321", ((CallRecord) new CallsCacheHelper(context, 2).getRecentCalls(0).get(0)).phone);
        assertEquals("spam", context.getSharedPreferences("Settings", 0).getString("clName", ""));
        assertEquals(3, context.getSharedPreferences("Settings", 0).getInt("updateTime", 0));
        assertTrue(context.getSharedPreferences("Main", 0).getBoolean("isBlockHidden", false));
    }

    @Test
    public void fileThatIsNotABackupIsRefused() throws Exception {
        // Plain text in the cache directory, so restore has to recognise that the file is not a
        // backup.
        File notBackup = new File(context.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notBackup)) {
            out.write("not a zip".getBytes("UTF-8"));
        }
        context.getSharedPreferences("Settings", 0).edit().putString("clName", "kept").commit();
        BackupActivity activity = Robolectric.buildActivity(BackupActivity.class).setup().get();

        pick(activity, Uri.fromFile(notBackup));

        // An exact match: the not-found message followed by " \n", with nothing else appended.
        assertEquals(activity.getString(R.string.messageBackupNotFound) + " \n", status(activity));
        // The unchanged value shows that a refused file does not overwrite settings.
        assertEquals("kept", context.getSharedPreferences("Settings", 0).getString("clName", ""));
    }
}
