/*
 * Checks the Recent tab, a single number's history and the cache screen by writing call rows
 * through CallsCacheHelper and reading the texts the screens lay out. Screens are opened as a user
 * would and laid out at 720 × 1280 pixels so the RecyclerView creates its row views. rows then
 * joins the chosen text views of each child into one string. Swipe-to-refresh is fired by calling
 * the layout's private refresh listener directly. The cache test also drops the table to show that
 * an unreadable cache gives an empty list.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.db.CallRecord;
import app.db.CallsCacheHelper;
import callfilter.app.ui.CacheManagement;
import callfilter.app.ui.recent.NumberHistory;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Recent tab, a number's history and the cache screen. */
@RunWith(RobolectricTestRunner.class)
public class RecentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void logCall(String phone, String date, String company, String type) {
        // Each call becomes one recent-calls row; sorting and grouping are left to the screens.
        new CallsCacheHelper(app, 2).addToRecentCalls(new CallRecord(phone, date, company, type, type + "091", null, null), 0);
    }

    private static void layout(Activity activity) {
        // Pending posts run first, so the adapter has its data before measuring.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Exact 720 × 1280 specs give the list a real size; without measure and layout it would
        // create no children and rows would come back empty.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The Recent tab, opened from the bottom navigation as a user would. */
    private static MainActivity recentTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the tab through its navigation item follows the same path as a user's tap.
        main.findViewById(R.id.navigation_recent).performClick();
        layout(main);
        return main;
    }

    /** The texts of one row view with these ids. */
    private static List<String> rows(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        // A hidden list counts as empty, so the empty state reads as an empty list.
        if (list.getVisibility() != View.VISIBLE) return rows;
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                if (row.length() > 0) row.append(' ');
                // Texts are joined with one space, so a Recent row reads as the number, a space
                // and the caller's name.
                row.append(((TextView) list.getChildAt(i).findViewById(id)).getText());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    private static List<String> recentRows(Activity main) {
        return rows(main.findViewById(R.id.recentList), R.id.textView_phone, R.id.textView_name);
    }

    /**
     * What a finished pull does: calls the layout's refresh listener (the pull's spinner animation,
     * which calls it, runs only while the screen is drawn).
     */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // mListener is private, so reflection reads the listener the screen registered.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the test can check that the screen turns it off when
        // reloading ends.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Lets the reload post its results before the caller lays out again.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsCallsNewestFirstInNormalAndCompactMode() {
        logCall("+15550001", "12.12.2026 9:00", "Spam Co", "1");
        logCall("+15550002", "12.12.2026 10:00", "Mum", "5");
        logCall("+15550001", "12.12.2026 11:00", "Spam Co", "1");

        // Three rows, newest first: the 11:00 call, the 10:00 call, then the 9:00 call, with the
        // first number twice.
        assertEquals(List.of("+15550001 Spam Co", "+15550002 Mum", "+15550001 Spam Co"), recentRows(recentTab()));

        app.getSharedPreferences("Settings", 0).edit().putBoolean("compactMode", true).commit();
        // In compact mode the two calls from one number fold into one row, so three calls give two
        // rows.
        assertEquals(List.of("+15550001 Spam Co", "+15550002 Mum"), recentRows(recentTab()));
    }

    @Test
    public void showsTheEmptyStateWithNoCalls() {
        MainActivity main = recentTab();
        // With no calls the list is hidden and the empty view is shown.
        assertEquals(View.GONE, main.findViewById(R.id.recentList).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyList).getVisibility());
        // Without contacts access the help text and its button stay, and the button asks for it
        assertEquals(View.VISIBLE, main.findViewById(R.id.button48).getVisibility());
        main.findViewById(R.id.button48).performClick();
        // The click asks for contacts access, and the first requested permission is the one
        // checked.
        assertEquals(android.Manifest.permission.READ_CONTACTS,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aRowOpensThatNumbersHistory() {
        logCall("+15550001", "01.06.2025 9:00", "Spam Co", "1");
        logCall("+15550002", "01.06.2025 10:00", "Mum", "5");
        // The third call is dated today at 7:05, formatted in the same pattern as the others, so
        // the history can print it as Today.
        logCall("+15550001", new java.text.SimpleDateFormat("dd.MM.yyyy H:mm").format(new java.util.Date()).replaceAll(" .*", " 7:05"), "Spam Co", "1");
        MainActivity main = recentTab();

        ((RecyclerView) main.findViewById(R.id.recentList)).getChildAt(1).performClick();
        // Rows are newest first, so index 1 is the 10:00 call from the second number, and clicking
        // it opens that number's history.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NumberHistory.class.getName(), next.getComponent().getClassName());
        assertEquals("+15550002", next.getStringExtra("phone"));

        NumberHistory history = Robolectric.buildActivity(NumberHistory.class,
                new Intent(app, NumberHistory.class).putExtra("phone", "+15550001")).setup().get();
        layout(history);
        // Only this number's calls are listed, newest first, with today's call written as Today
        // and hours padded to two digits.
        assertEquals(List.of("+15550001 Today, 07:05", "+15550001 01.06.2025 09:00"),
                rows(history.findViewById(R.id.viewHistory), R.id.textView_phone, R.id.textView_date));
    }

    @Test
    public void swipeToRefreshReloadsTheList() throws ReflectiveOperationException {
        MainActivity main = recentTab();
        // The list starts empty, and rows returns nothing while the list is hidden.
        assertEquals(List.of(), recentRows(main));

        logCall("+15550003", "12.12.2026 12:00", "Shop", "4");
        // The swipe layout is found as the parent of the list's container.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.relativeLayout).getParent();
        pull(refresh);
        layout(main);
        // After the pull the new call shows, the empty view hides and the spinner stops.
        assertEquals(List.of("+15550003 Shop"), recentRows(main));
        assertEquals(View.GONE, main.findViewById(R.id.emptyList).getVisibility());
        assertEquals(false, refresh.isRefreshing());
    }

    @Test
    public void cacheScreenListsTheCachedNumbersAndClearsThem() {
        CallsCacheHelper cache = new CallsCacheHelper(app, 0);
        // Two cached numbers; the screen lists them joined by a comma, the one added last first.
        cache.addToCache(new CallRecord("+15550001", "12.12.2026 9:00", "Spam Co", "3", "3091", null, null));
        cache.addToCache(new CallRecord("+15550002", "12.12.2026 9:05", "", "0", "0", null, null));

        CacheManagement screen = Robolectric.buildActivity(CacheManagement.class).setup().get();
        TextView list = screen.findViewById(R.id.cachePhoneList);
        assertEquals("+15550002, +15550001", list.getText().toString());

        // The clear button empties both the shown text and the cache, so a new screen finds
        // nothing.
        screen.findViewById(R.id.button37).performClick();
        assertEquals("", list.getText().toString());
        assertEquals("", Robolectric.buildActivity(CacheManagement.class).setup().get().getCachedPhones());

        // a cache that cannot be read shows an empty list
        cache.getWritableDatabase().execSQL("DROP TABLE CallsCache");
        assertEquals("", Robolectric.buildActivity(CacheManagement.class).setup().get().getCachedPhones());
    }
}
