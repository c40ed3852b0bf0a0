package callfilter.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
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
 *   menu ID                               chooses the item with that id in the popup menu showing
 *   broadcast NAME [extras]               delivers an intent to a receiver (callfilter.app.receivers.NAME)
 *   server                                starts the stand-in server and points the app at it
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
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(className(words[1], "callfilter.app.receivers.")).getDeclaredConstructor().newInstance();
                receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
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
        Intent next = activity == null ? null : Shadows.shadowOf(activity).getNextStartedActivity();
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

    private void show(ActivityController<? extends Activity> controller) {
        if (current != null) {
            current.pause();
            backStack.push(current);
        }
        current = controller.setup();
        activity = current.get();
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

    private void menuItem(String id) {
        int itemId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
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
