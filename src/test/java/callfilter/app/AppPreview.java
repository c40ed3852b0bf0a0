package callfilter.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import standin.StandInServer;

/**
 * Starts the app without an emulator: runs the steps given in -Dsteps (separated by ';') under
 * Robolectric, in one process, so they share the app's databases, settings and files. Prints the
 * visible view tree of the last activity and writes target/app-preview.png. Not a test (the
 * name does not end in Test); run it as the README says, e.g.
 *   mvn -q test -Dtest=AppPreview -Dsteps="start MainActivity; click navigation_recent"
 * Steps:
 *   start NAME [key=value|key:int=N ...]  starts an activity (callfilter.app.NAME or a full name)
 *   click ID                              clicks the view with that id in the current activity
 *   text ID VALUE                         types VALUE into that view
 *   broadcast NAME [extras]               delivers an intent to a receiver (callfilter.app.receivers.NAME)
 *   server                                starts the stand-in server and points the app at it
 *   swipe ID                              pulls that SwipeRefreshLayout down (its refresh listener runs)
 *   job NAME                              runs the pending job of a JobService (callfilter.app.services.NAME)
 *                                         as the system would, and waits until it reports finished
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppPreview {
    private Activity activity;
    private StandInServer server;
    private android.widget.Toast lastToast;

    @Test
    public void preview() throws Exception {
        String steps = System.getProperty("steps", "start MainActivity");
        try {
            for (String step : steps.split(";")) {
                String[] words = step.trim().split("\\s+");
                if (words[0].isEmpty()) continue;
                System.out.println("> " + step.trim());
                run(words);
                ShadowLooper.idleMainLooper();
                android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
                if (toast != null && toast != lastToast) {
                    System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                    lastToast = toast;
                }
                follow();
            }
            if (activity != null) print(activity);
        } finally {
            if (server != null) server.close();
        }
    }

    private void run(String[] words) throws Exception {
        switch (words[0]) {
            case "start": {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(className(words[1], "callfilter.app.")));
                extras(intent, words, 2);
                activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                break;
            }
            case "click":
                view(words[1]).performClick();
                break;
            case "text":
                ((TextView) view(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "broadcast": {
                Intent intent = new Intent();
                extras(intent, words, 2);
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(className(words[1], "callfilter.app.receivers.")).getDeclaredConstructor().newInstance();
                receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
                break;
            }
            case "swipe":
                swipe(view(words[1]));
                break;
            case "job": {
                boolean[] result = runJob(Class.forName(className(words[1], "callfilter.app.services.")));
                System.out.println("  job finished, reschedule " + result[1]);
                break;
            }
            case "server":
                server = new StandInServer(new File("target/standin"));
                RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
                    .putString("localServer", server.baseUrl()).commit();
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + words[0]);
        }
    }

    /** The user's pull-to-refresh on a SwipeRefreshLayout: its refresh listener is called. */
    static void swipe(View view) throws Exception {
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
    }

    /**
     * Runs the pending job scheduled for this JobService as the system would: creates the service,
     * calls onStartJob with the job's id and extras, waits (up to 20 s) for jobFinished. A job
     * that finished without asking for a reschedule is dropped from the scheduler.
     * Returns {finished, rescheduleNeeded}.
     */
    static boolean[] runJob(Class<?> serviceClass) throws Exception {
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler) RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE);
        android.app.job.JobInfo info = null;
        for (android.app.job.JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(serviceClass.getName())) info = job;
        }
        if (info == null) throw new IllegalStateException("no pending job for " + serviceClass.getSimpleName());
        android.app.job.JobService service = (android.app.job.JobService) Robolectric
            .buildService(serviceClass.asSubclass(android.app.Service.class)).create().get();
        java.lang.reflect.Constructor<?> longest = null;
        for (java.lang.reflect.Constructor<?> c : android.app.job.JobParameters.class.getDeclaredConstructors()) {
            if (longest == null || c.getParameterCount() > longest.getParameterCount()) longest = c;
        }
        Class<?>[] types = longest.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) { args[i] = idSet ? 0 : info.getId(); idSet = true; }
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == android.os.PersistableBundle.class) args[i] = info.getExtras();
            else if (types[i] == android.os.Bundle.class) args[i] = new android.os.Bundle();
        }
        longest.setAccessible(true);
        android.app.job.JobParameters params = (android.app.job.JobParameters) longest.newInstance(args);
        org.robolectric.shadows.ShadowJobService shadow = Shadows.shadowOf(service);
        boolean running = service.onStartJob(params);
        long until = System.currentTimeMillis() + 20000;
        while (running && !shadow.getIsJobFinished() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        boolean finished = !running || shadow.getIsJobFinished();
        if (finished && !shadow.getIsRescheduleNeeded()) scheduler.cancel(info.getId());
        return new boolean[] {finished, shadow.getIsRescheduleNeeded()};
    }

    /** An activity that the last step started becomes the current one, as the system would show it. */
    private void follow() {
        Intent next = activity == null ? null : Shadows.shadowOf(activity).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            if (next != null) System.out.println("  intent sent: " + next);
            return;
        }
        System.out.println("  started " + next.getComponent().getShortClassName());
        try {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String className(String name, String pkg) {
        return name.startsWith("callfilter.") || name.startsWith("androidx.") ? name : pkg + name;
    }

    private static void extras(Intent intent, String[] words, int from) {
        for (int i = from; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            String key = words[i].substring(0, eq);
            String value = words[i].substring(eq + 1);
            if (key.endsWith(":int")) {
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else if (key.endsWith(":bool")) {
                intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private View view(String id) {
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View view = activity.findViewById(resId);
        if (view == null) throw new IllegalArgumentException("no view #" + id + " in " + activity.getClass().getSimpleName());
        return view;
    }

    private static void print(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        System.out.println(tree);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-preview.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() > 0) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // id without a resource name
            }
        }
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
            .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
