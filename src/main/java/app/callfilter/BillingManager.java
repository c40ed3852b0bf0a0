package app.callfilter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import callfilter.app.R;

import com.android.billingclient.api.c_2;

import app.measurement.ChannelTask;
import app.subscription.CallFilterHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * The status screen's database updater (billing.BillingManager and sync.BillingManager in the
 * callers). It downloads the offline number database that screening reads
 * (filesDir/dddata/db&lt;prefix&gt;.zdata, dbssn.zdata) byte for byte: the server's index names the
 * files, one a line, then each file is fetched. Afterwards "Main" holds the number of entries
 * (lines) as dbSize and the date as dbUpdateDate. With the status screen's activity and binding
 * (a databinding.StatusBinding) it shows the progress and the outcome there; without them (the
 * background job) it only updates.
 */
public final class BillingManager {
    public final Context context;
    public final Activity activity;
    public final Object binding;

    public BillingManager(Context context, Activity activity, Object binding) {
        this.context = context;
        this.activity = activity;
        this.binding = binding;
    }

    // ---- Database update (status screen, AutoUpdateService) ----

    /** The manual update from the status screen. */
    public void updateStatus() {
        boolean done;
        try {
            // download reports its own success on the UI thread. Only failures are shown here: 1
            // for an I/O error, 0 for a non-200 answer or a failed move.
            done = download();
        } catch (IOException e) {
            Log.d("Callfilter", "DB update: " + e);
            // Without an activity, as in the background job, a failure is only logged.
            if (activity != null) {
                activity.runOnUiThread(new StatusUpdater(this, 1));
            }
            return;
        }
        if (!done && activity != null) {
            activity.runOnUiThread(new StatusUpdater(this, 0));
        }
    }

    /** The periodic update of AutoUpdateService: the same download, with no screen to show it on. */
    public void refresh() {
        updateStatus();
    }

    /** False when the server answers with anything but 200. */
    private boolean download() throws IOException {
        String appId = context.getSharedPreferences("Security", 0).getString("key", "");
        Locale locale = Locale.getDefault();
        String userAgent = "CallFilter 1224 " + appId + "--" + locale.getLanguage() + "-" + locale.getCountry()
                + " (" + Build.BRAND + " " + Build.MODEL + ", API " + Build.VERSION.SDK_INT + ")";
        OkHttpClient indexClient = new OkHttpClient.Builder()
                .addInterceptor(new app.compat.UserAgentInterceptor(userAgent)).build();
        // The database files on the first server host that answers: "index" lists them, "NAME" is one of them
        String dbUrl = "https://" + new CallFilterHelper(context, 9).findReachableHost("/db/index") + "/db";
        // findReachableHost tries up to six hosts before this request, and every request here
        // blocks its thread.
        Request indexRequest = new Request.Builder().url(LocalServer.url(context, dbUrl + "/index")).build();
        List<String> names = new ArrayList<>();
        try (Response response = indexClient.newCall(indexRequest).execute()) {
            if (response.code() != 200) {
                return false;
            }
            // Names are trimmed and blank lines skipped, so "db1\n\n db2 \n" gives db1 and db2. An
            // empty index fetches nothing and stores dbSize 0.
            for (String line : response.body().string().split("\n")) {
                if (!line.trim().isEmpty()) {
                    names.add(line.trim());
                }
            }
        }
        File dir = new File(context.getFilesDir(), "dddata");
        dir.mkdirs();
        // The count covers every file, so dbSize is the total number of lines across all listed
        // files.
        int entries = 0;
        for (String name : names) {
            // A new listener for each file resets firstUpdate, so each file's size is printed
            // once.
            ProgressListener listener = new ProgressListener(this, context.getString(R.string.sLoading),
                    context.getString(R.string.sOf), context.getString(R.string.skBytes));
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new UserAgentInterceptor(userAgent, listener)).build();
            Request request = new Request.Builder().url(LocalServer.url(context, dbUrl + "/" + name)).build();
            // Written beside the file and moved over it when complete, so screening never reads half
            // a file.
            File file = new File(dir, name);
            // A failure partway through returns false. Files already moved stay replaced, and
            // "Main" keeps its previous values.
            File part = new File(dir, name + ".part");
            try (Response response = client.newCall(request).execute()) {
                if (response.code() != 200) {
                    return false;
                }
                try (BufferedSink sink = Okio.buffer(Okio.sink(part))) {
                    sink.writeAll(response.body().source());
                }
            }
            // A failed move leaves both the .part file and the older file where they are.
            if (!part.renameTo(file)) {
                return false;
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                while (reader.readLine() != null) {
                    entries++;
                }
            }
        }
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        SharedPreferences main = context.getSharedPreferences("Main", 0);
        // commit writes before the screen is told, so anyone reading "Main" afterwards sees the
        // new count and date.
        main.edit().putInt("dbSize", entries).putString("dbUpdateDate", date).commit();
        String dbSizeText = context.getString(R.string.dbSize) + " " + entries;
        if (activity != null) {
            // The last argument is 0 when no lines were counted and 1 otherwise.
            activity.runOnUiThread(new LastSyncUpdater(this, context.getString(R.string.sStatusDownloaded), dbSizeText,
                    entries == 0 ? 0 : 1, main));
        }
        return true;
    }

    // ---- Billing members (subscription check, app.callfilter.checkSubscription) ----

    /** The Play Billing client of the subscription check, built on its first run. */
    public c_2 billingClient;

    /** Connects the check's client again when it is not ready. */
    public void initialize(Context c) {
        // Does nothing until the subscription check has built billingClient.
        if (billingClient != null && !billingClient.b()) {
            billingClient.d(new ChannelTask(this));
        }
    }
}
