package listloader;

import android.content.Context;

import app.callfilter.LocalServer;
import app.compat.ActivityTask;
import app.subscription.ActivityPblBinding;

import callfilter.app.PblActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The personal (cloud) list loader (PblActivity, ActivityTask, AutoUpdateContinuation). update()
 * downloads the list named listKey into filesDir as "<name>.txt" (one digit prefix a line) and
 * "<name>_index.txt" (one flag character a line of the list), the files
 * CallFilterHelper.lookupPhoneResult reads. With a screen (activity and binding, from PblActivity)
 * it reports through ActivityTask; the auto-update job passes null for both and only the files are
 * renewed.
 */
public final class ListLoader {
    public final Context context;
    public final String listKey;
    public final PblActivity activity;
    public final ActivityPblBinding binding;

    public ListLoader(Context context, String listKey, PblActivity activity, ActivityPblBinding binding) {
        this.context = context;
        this.listKey = listKey;
        this.activity = activity;
        this.binding = binding;
    }

    public final void update() {
        OkHttpClient client = new OkHttpClient();
        String filesPath = context.getFilesDir().toString();
        // 0/2: the list is refused or cannot be saved, 1/4: the same for its index, 3: loaded
        int branch = download(client, ".txt", new File(filesPath + "/" + listKey + ".txt"), 0, 2);
        // The index is fetched only once the list is saved, so a failed list leaves the old index
        // file untouched.
        if (branch < 0) {
            branch = download(client, "_index.txt", new File(filesPath + "/" + listKey + "_index.txt"), 1, 4);
        }
        if (branch < 0) {
            // Without a screen (the auto-update job) only the files change.
            if (activity != null) {
                activity.saveListState(listKey, 1);
            }
            // Branch 3 is reached only when both files were saved.
            branch = 3;
        }
        if (activity != null) {
            activity.runOnUiThread(new ActivityTask(this, branch));
        }
    }

    /** Returns -1 when the file is saved, else the ActivityTask branch; 5 (no internet) when the server is not reached. */
    private int download(OkHttpClient client, String suffix, File target, int refused, int notSaved) {
        byte[] body;
        String url = LocalServer.url(context, "https://api.example/cl/" + listKey + suffix);
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // Any status other than 200 counts as refused and leaves the file as it was.
            if (response.code() != 200) {
                return refused;
            }
            // The whole body is read into memory before the file is opened, so a broken download
            // never truncates the old file.
            body = response.body().bytes();
        } catch (IOException e) {
            // Network errors and read errors both map to 5, whichever file was being fetched.
            return 5;
        }
        // Opening the stream truncates the existing file, so a failed write can leave it partial.
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(body);
        } catch (IOException e) {
            return notSaved;
        }
        return -1;
    }
}
