package callfilter.app;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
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
 *   menu ID                               chooses the item with that id in the popup menu showing
 *   broadcast NAME [extras]               delivers an intent to a receiver (callfilter.app.receivers.NAME)
 *   server                                starts the stand-in server and points the app at it
 *   print                                 prints the view tree now and writes target/app-preview-N.png
 *   overlay                               the user allows "display over other apps"
 *   service NAME [extras]                 sends a start request to a service (callfilter.app.services.NAME)
 * A service the app (or a step) asked to start is run as the system would (onCreate once, then
 * onStartCommand per request, until it stops itself); windows it adds (the caller overlay) are
 * printed after each step.
 *   job ID                                runs the scheduled job with that id as JobScheduler would
 *   wait SECONDS                          lets background work run (e.g. a download), then shows what it posted
 *                                         (and the notifications showing)
 *   call NUMBER|hidden                    an incoming call to ScreeningService, as telecom delivers it;
 *                                         prints the response, the notifications and runs the report job
 *   notification ID                       the user taps the notification with that id: prints its title and text, sends its content intent
 *   view URI                              opens a link as the system would (ACTION_VIEW to the activity that takes it)
 *   pick FILE                             answers the current activity's file chooser with FILE
 *                                         (ext:, files: or cache: name the app's folders)
 *   swipe ID                              pulls that SwipeRefreshLayout down (its refresh listener runs)
 *   job NAME                              runs the pending job of that JobService (callfilter.app.services.NAME)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppPreview {
    private Activity activity;
    /** The activities started before the current one, to go back to when it finishes. */
    private final Deque<ActivityController<? extends Activity>> backStack = new ArrayDeque<>();
    private ActivityController<? extends Activity> current;
    private StandInServer server;
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /**
     * Numbers the "print" screenshots 1, 2, and so on; the screenshot taken at the end has no
     * number.
     */
    private int printed;
    /**
     * The toast already reported, so one toast is printed once, not after every later step.
     */
    private android.widget.Toast lastToast;

    @Test
    public void preview() throws Exception {
        // Without -Dsteps the run only starts MainActivity and prints it.
        String steps = System.getProperty("steps", "start MainActivity");
        try {
            // A step cannot contain ';', since that always ends the step.
            for (String step : steps.split(";")) {
                String[] words = step.trim().split("\\s+");
                // A blank step, such as one after a trailing ';', splits into one empty word and
                // is skipped.
                if (words[0].isEmpty()) continue;
                System.out.println("> " + step.trim());
                run(words);
                // Runs the work the step posted to the main thread before its effects are read
                // below.
                ShadowLooper.idleMainLooper();
                android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
                if (toast != null && toast != lastToast) {
                    System.out.println("  toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                    lastToast = toast;
                }
                // Activity changes come first, then the services the step or the new screen
                // started, then the overlay windows those services may have added.
                follow();
                followServices();
                printOverlays();
            }
            if (activity != null) print(activity, "target/app-preview.png");
        } finally {
            if (server != null) server.close();
        }
    }

    private void run(String[] words) throws Exception {
        switch (words[0]) {
            case "start": {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(className(words[1], "callfilter.app.")));
                extras(intent, words, 2);
                show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
                break;
            }
            case "click": {
                View view = view(words[1]);
                // as on a screen, a disabled view takes no click
                if (view.isEnabled()) view.performClick();
                else System.out.println("  #" + words[1] + " is disabled");
                break;
            }
            case "menu":
                menuItem(words[1]);
                break;
            case "text":
                ((TextView) view(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "broadcast": {
                Intent intent = new Intent();
                extras(intent, words, 2);
                // The receiver is created directly and called on this thread; the intent carries
                // only the extras, no action.
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(className(words[1], "callfilter.app.receivers.")).getDeclaredConstructor().newInstance();
                receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
                break;
            }
            case "swipe":
                swipe(view(words[1]));
                break;
            case "job": {
                // A non-numeric argument names a JobService class rather than a job id.
                if (!words[1].matches("\\d+")) {
                    boolean[] result = runJob(Class.forName(className(words[1], "callfilter.app.services.")));
                    System.out.println("  job finished, reschedule " + result[1]);
                    break;
                }
                // As the system does when the job's constraints are met: create its JobService and
                // call onStartJob with that job's parameters; wait until the service finishes it.
                int id = Integer.parseInt(words[1]);
                JobInfo info = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getPendingJob(id);
                if (info == null) throw new IllegalStateException("no scheduled job " + id);
                JobService service = (JobService) Robolectric.buildService(Class.forName(info.getService().getClassName()).asSubclass(Service.class)).create().get();
                // Only the job id and both extras come from the pending job; the other fields are
                // null, 0 or false.
                JobParameters parameters = new JobParameters(null, null, id, info.getExtras(), info.getTransientExtras(), null, 0, false, false, false, null, null, null);
                boolean running = service.onStartJob(parameters);
                // Waits at most 300 × 100 ms = 30 s. A job whose onStartJob returned false counts
                // as done at once.
                for (int i = 0; running && !Shadows.shadowOf(service).getIsJobFinished() && i < 300; i++) {
                    Thread.sleep(100);
                }
                System.out.println("  job " + id + " (" + info.getService().getShortClassName() + ") "
                    + (!running || Shadows.shadowOf(service).getIsJobFinished() ? "finished" : "still running")
                    + (Shadows.shadowOf(service).getIsRescheduleNeeded() ? ", reschedule asked" : ""));
                break;
            }
            case "wait":
                // Defaults to 2 s and takes fractions, so "wait 0.5" sleeps 500 ms. Main-thread
                // posts run at the idle after the step, not during the sleep.
                Thread.sleep((long) (Double.parseDouble(words.length > 1 ? words[1] : "2") * 1000));
                System.out.print(CallHost.notifications());
                break;
            case "print":
                print(activity, "target/app-preview-" + (++printed) + ".png");
                break;
            case "server":
                server = new StandInServer(new File("target/standin"));
                // commit writes synchronously, so the setting is stored before the next step runs.
                RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0).edit()
                    .putString("localServer", server.baseUrl()).commit();
                break;
            case "overlay":
                // Only what Settings.canDrawOverlays reports changes; nothing is notified.
                ShadowSettings.setCanDrawOverlays(true);
                break;
            case "service": {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(className(words[1], "callfilter.app.services.")));
                extras(intent, words, 2);
                // This only records the request; followServices creates and runs the service after
                // the step.
                RuntimeEnvironment.getApplication().startService(intent);
                break;
            }
            case "call": {
                // Without a number the call comes from a hidden caller.
                System.out.println("  response: " + CallHost.verdict(CallHost.screen(words.length > 1 ? words[1] : "hidden")));
                System.out.print(CallHost.notifications());
                JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // The report job runs only if the call left it scheduled.
                if (jobs.getPendingJob(CallHost.REPORT_JOB) != null) {
                    System.out.println("  report job: " + (CallHost.runReportJob() ? "sent" : "will retry"));
                }
                break;
            }
            case "notification": {
                // the user taps the notification with that id: its content intent is sent as the system would
                android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
                android.app.Notification shown = null;
                // A non-numeric id throws NumberFormatException. With several matches the last one
                // listed is used.
                for (android.service.notification.StatusBarNotification sbn : manager.getActiveNotifications()) {
                    if (sbn.getId() == Integer.parseInt(words[1])) shown = sbn.getNotification();
                }
                android.app.PendingIntent tap = shown == null ? null : shown.contentIntent;
                if (tap == null) throw new IllegalStateException("no notification " + words[1] + " with a tap action");
                System.out.println("  notification: " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " / " + shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
                // as the system does, a tap removes an auto-cancel notification
                if ((shown.flags & android.app.Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(Integer.parseInt(words[1]));
                Intent intent = Shadows.shadowOf(tap).getSavedIntent();
                // A broadcast or service intent is sent as is; a service it starts runs in
                // followServices after the step.
                if (!tap.isActivity()) {
                    tap.send();
                    break;
                }
                if (intent.getComponent() == null) {
                    // a link: the system hands it to the browser
                    System.out.println("  intent sent: " + intent.getAction() + " " + intent.getDataString());
                    break;
                }
                System.out.println("  started " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
                show(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
                break;
            }
            case "view": {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(words[1]));
                // null when no activity declares a filter matching this URI.
                ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (target == null) throw new IllegalArgumentException("no activity takes " + words[1]);
                intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                show(Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent));
                break;
            }
            case "pick": {
                // Takes the next pending startActivityForResult request of the current activity.
                ShadowActivity.IntentForResult chooser = Shadows.shadowOf(activity).getNextStartedActivityForResult();
                if (chooser == null) throw new IllegalStateException("no file chooser is open");
                // The result carries only a file URI of the named file.
                Shadows.shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(words[1]))));
                break;
            }
            default:
                throw new IllegalArgumentException("unknown step: " + words[0]);
        }
    }

    /** The user's pull-to-refresh on a SwipeRefreshLayout: its refresh listener is called. */
    static void swipe(View view) throws Exception {
        // Reads the private mListener by reflection, so getDeclaredField throws if the field is
        // absent. With no listener set, onRefresh throws NullPointerException. setRefreshing is
        // not called.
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
        // If several pending jobs use this service, the last one listed is run.
        for (android.app.job.JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(serviceClass.getName())) info = job;
        }
        if (info == null) throw new IllegalStateException("no pending job for " + serviceClass.getSimpleName());
        android.app.job.JobService service = (android.app.job.JobService) Robolectric
            .buildService(serviceClass.asSubclass(android.app.Service.class)).create().get();
        // The constructor is chosen by its length, not by an exact signature, so the code keeps
        // working when the parameter list changes.
        java.lang.reflect.Constructor<?> longest = null;
        for (java.lang.reflect.Constructor<?> c : android.app.job.JobParameters.class.getDeclaredConstructors()) {
            if (longest == null || c.getParameterCount() > longest.getParameterCount()) longest = c;
        }
        Class<?>[] types = longest.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean idSet = false;
        for (int i = 0; i < types.length; i++) {
            // The first int is taken as the job id and later ints get 0. Booleans are false, each
            // PersistableBundle gets the job's extras, a Bundle is empty, and anything else is
            // null.
            if (types[i] == int.class) { args[i] = idSet ? 0 : info.getId(); idSet = true; }
            else if (types[i] == boolean.class) args[i] = false;
            else if (types[i] == android.os.PersistableBundle.class) args[i] = info.getExtras();
            else if (types[i] == android.os.Bundle.class) args[i] = new android.os.Bundle();
        }
        longest.setAccessible(true);
        android.app.job.JobParameters params = (android.app.job.JobParameters) longest.newInstance(args);
        org.robolectric.shadows.ShadowJobService shadow = Shadows.shadowOf(service);
        boolean running = service.onStartJob(params);
        // The deadline is 20 s. The main looper is idled every 20 ms, so work the job posts to the
        // main thread can finish it.
        long until = System.currentTimeMillis() + 20000;
        while (running && !shadow.getIsJobFinished() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        boolean finished = !running || shadow.getIsJobFinished();
        // Dropped so that a later "job NAME" finds no stale job; asking for a reschedule leaves it
        // pending.
        if (finished && !shadow.getIsRescheduleNeeded()) scheduler.cancel(info.getId());
        // Order: {finished, rescheduleNeeded}.
        return new boolean[] {finished, shadow.getIsRescheduleNeeded()};
    }

    /** An activity that the last step started becomes the current one, as the system would show it. */
    private void follow() {
        // A finished activity gives way to the one below it, which resumes as the system would resume it
        if (activity != null && activity.isFinishing() && !backStack.isEmpty()) {
            System.out.println("  finished " + activity.getClass().getSimpleName());
            current = backStack.pop();
            current.resume();
            activity = current.get();
            ShadowLooper.idleMainLooper();
        }
        // One started activity is taken per step; further ones stay queued for later steps.
        Intent next = activity == null ? null : Shadows.shadowOf(activity).getNextStartedActivity();
        // An intent without a component, such as a link or a share, is only printed.
        if (next == null || next.getComponent() == null) {
            if (next != null) System.out.println("  intent sent: " + next);
            return;
        }
        System.out.println("  started " + next.getComponent().getShortClassName());
        try {
            show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the services the app asked to start, as the system would: one instance per class while it runs. */
    private void followServices() throws ClassNotFoundException {
        Intent next;
        // Loops until no request is left, so services started during another's onStartCommand run
        // too.
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                // The first request creates the one instance for its class, and later requests
                // reuse it.
                controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), next).create();
                services.put(name, controller);
            } else {
                controller.withIntent(next);
            }
            System.out.println("  service " + next.getComponent().getShortClassName() + " " + next.getExtras());
            // startId counts across all services, so each request gets a distinct id (1, 2, 3, and
            // so on); the flags are 0.
            controller.startCommand(0, ++startId);
            ShadowLooper.idleMainLooper();
            // A service that stopped itself is destroyed and forgotten, so its next request
            // creates a fresh instance and runs onCreate again.
            if (Shadows.shadowOf(controller.get()).isStoppedBySelf()) {
                controller.destroy();
                services.remove(name);
                System.out.println("  service " + next.getComponent().getShortClassName() + " stopped itself");
            }
        }
    }

    /** Prints the windows added through the window manager other than the activity's (the caller overlay). */
    private void printOverlays() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        for (View v : views) {
            // activity windows (also those of the screens below the current one) are not overlays
            if (((WindowManager.LayoutParams) v.getLayoutParams()).type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) continue;
            StringBuilder tree = new StringBuilder("overlay window:\n");
            dump(v, "  ", tree);
            System.out.println(tree);
        }
    }

    private static File file(String name) {
        Context app = RuntimeEnvironment.getApplication();
        // "ext:" is 4 characters long, "files:" and "cache:" are 6. "ext:a.txt" is a.txt in
        // getExternalFilesDir(null). Without a prefix the name is a path from the working
        // directory.
        if (name.startsWith("ext:")) return new File(app.getExternalFilesDir(null), name.substring(4));
        if (name.startsWith("files:")) return new File(app.getFilesDir(), name.substring(6));
        if (name.startsWith("cache:")) return new File(app.getCacheDir(), name.substring(6));
        return new File(name);
    }

    private void show(ActivityController<? extends Activity> controller) {
        // The previous activity is paused, not stopped, and kept for when the new one finishes.
        if (current != null) {
            current.pause();
            backStack.push(current);
        }
        // setup runs create, start, postCreate, resume and visible, as a normal launch would.
        current = controller.setup();
        activity = current.get();
    }

    private static String className(String name, String pkg) {
        // Only these two prefixes count as full names, so "MainActivity" becomes
        // callfilter.app.MainActivity.
        return name.startsWith("callfilter.") || name.startsWith("androidx.") ? name : pkg + name;
    }

    private static void extras(Intent intent, String[] words, int from) {
        for (int i = from; i < words.length; i++) {
            // A word without '=' gives eq = -1, and substring then throws. A value cannot hold
            // spaces, since the words were split on them.
            int eq = words[i].indexOf('=');
            String key = words[i].substring(0, eq);
            String value = words[i].substring(eq + 1);
            // "n:int=5" puts the int 5 under n. ":bool" uses Boolean.parseBoolean, so anything but
            // "true" (in any case) is false. Other keys get String values.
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
        // getIdentifier returns 0 for an unknown name, which matches no view, so that case also
        // ends in the exception below.
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        View view = activity.findViewById(resId);
        if (view == null) throw new IllegalArgumentException("no view #" + id + " in " + activity.getClass().getSimpleName());
        return view;
    }

    private void menuItem(String id) {
        int itemId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        // Only the most recent popup window is searched, and only while it shows.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup == null || !popup.isShowing() ? null : list(popup.getContentView());
        if (list == null) throw new IllegalArgumentException("no popup menu is showing");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new IllegalArgumentException("no menu item #" + id);
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void print(Activity activity, String file) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        System.out.println(tree);
        // The size comes from the laid-out decor view. The screen is 720x1280 px (360x640 dp at
        // xhdpi, 2 px per dp). createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target/
        // does not exist.
        File png = new File(file);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    private static void dump(View v, String indent, StringBuilder out) {
        // Invisible and gone views are left out together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        // Skips views without an id (NO_ID is -1).
        if (v.getId() > 0) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // id without a resource name
            }
        }
        // Bounds are [left,top widthxheight] relative to the parent, e.g. [0,48 720x96].
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
            .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null) {
            // A drawable not loaded from a resource gives no positive id, so no name is printed.
            int icon = Shadows.shadowOf(((android.widget.ImageView) v).getDrawable()).getCreatedFromResId();
            if (icon > 0) out.append(" @drawable/").append(v.getResources().getResourceEntryName(icon));
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
