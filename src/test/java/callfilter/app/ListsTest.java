/*
 * Tests the black and white lists end to end: BlackList screens opened with a "type" extra, the
 * add and edit form they start, the popup menu on each row, and the broadcast receiver behind a
 * notification action. Data is seeded and read back through bwDB with CallsCacheHelper 1.
 * Comparing db() with rows() shows that the screen matches storage. layout() measures the window
 * at 720 by 1280 so the RecyclerView has child rows for rows() to read, and it is called again
 * after each change before rows are read. Forms are built by form() from the intent the list
 * started, so each form sees the same extras the system would deliver.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.db.BlockEntry;
import app.db.CallsCacheHelper;
import callfilter.app.receivers.AddBWfromNotification;
import callfilter.app.ui.bwlist.addBWActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Black and white lists: BlackList, the add/edit form, the row menu, the notification action. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * The same application backs the helpers, the activities and the receiver, so seeded data is
     * visible to every screen.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<BlackList> openList(int type) {
        // Type 1 opens the black list and type 2 the white list, as the asserted toolbar titles
        // show.
        Intent intent = new Intent(app, BlackList.class).putExtra("type", type);
        ActivityController<BlackList> controller = Robolectric.buildActivity(BlackList.class, intent).setup();
        // Laying out here lets a test read rows right after opening a list.
        layout(controller.get());
        return controller;
    }

    private static void layout(android.app.Activity activity) {
        // Idling first lets posted adapter updates land before the measure.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the window to this size whatever its content asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The phones and names the list shows, row by row. */
    private static List<String> rows(BlackList list) {
        RecyclerView view = list.findViewById(R.id.viewBW);
        List<String> rows = new ArrayList<>();
        // A hidden RecyclerView yields no rows, whatever children it still holds.
        if (view.getVisibility() != View.VISIBLE) return rows;
        // Child views are the rows that were laid out, read in screen order.
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.textView_phone)).getText() + " "
                    + ((TextView) row.findViewById(R.id.textView_name)).getText());
        }
        return rows;
    }

    /** What bwDB holds for a type, as "phone name" lines, newest first. */
    private List<String> db(int type) {
        List<String> out = new ArrayList<>();
        // getBlacklistByType returns entries newest first: after "+15551234" and then "4420*" are
        // added, the mask comes first.
        for (Object o : new CallsCacheHelper(app, 1).getBlacklistByType(type)) {
            BlockEntry e = (BlockEntry) o;
            out.add(e.phone + " " + e.name);
        }
        return out;
    }

    /** The form the last click started, created as the system would. */
    private static addBWActivity form(android.app.Activity from) {
        // Takes the intent the last click started; the component check proves that the click
        // opened the form.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(addBWActivity.class.getName(), next.getComponent().getClassName());
        // Building the form from that intent carries over its extras, so the form knows the list
        // type or the entry being edited.
        return Robolectric.buildActivity(addBWActivity.class, next).setup().get();
    }

    private static void fill(addBWActivity form, String phone, String name) {
        ((EditText) form.findViewById(R.id.editTextPhone)).setText(phone);
        ((EditText) form.findViewById(R.id.editTextName)).setText(name);
    }

    /** Chooses an item of the popup menu that is showing. */
    private static void chooseMenuItem(int itemId) {
        // The row click must have shown a popup; the shadow application tracks the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup menu", popup);
        // The menu items live in a ListView somewhere in the popup's view tree, found depth-first.
        ListView list = findList(popup.getContentView());
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((android.view.MenuItem) adapter.getItem(i)).getItemId() == itemId) {
                // With a null view, performItemClick still runs the item-click listener as a tap
                // would; the idle lets the chosen action finish.
                list.performItemClick(null, i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // An id that is not in the menu fails the test instead of silently doing nothing.
        throw new AssertionError("no menu item " + itemId);
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void opensTheBlackAndTheWhiteList() {
        // One entry of each type is seeded, so each screen is shown to list only its own type.
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, "+15550001", "Spam Co", null), app);
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(2, "+15550002", "Mum", null), app);

        BlackList black = openList(1).get();
        assertEquals("Black list", ((Toolbar) black.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(black.getSupportActionBar().isShowing());
        assertEquals(List.of("+15550001 Spam Co"), rows(black));

        BlackList white = openList(2).get();
        assertEquals("White list", ((Toolbar) white.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(List.of("+15550002 Mum"), rows(white));
        // A non-empty list hides the empty-list message.
        assertEquals(View.GONE, white.findViewById(R.id.textEmptyBList).getVisibility());
    }

    @Test
    public void addsNumbersWithNamesAndAMaskToEachList() {
        ActivityController<BlackList> blackController = openList(1);
        BlackList black = blackController.get();
        // The empty-list message shows while the list is empty.
        assertEquals(View.VISIBLE, black.findViewById(R.id.textEmptyBList).getVisibility());

        black.findViewById(R.id.fab).performClick();
        addBWActivity form = form(black);
        assertEquals("Add to black list", ((Toolbar) form.findViewById(R.id.toolbar)).getTitle().toString());
        fill(form, "+15551234", "Spam Co");
        form.findViewById(R.id.buttonAdd).performClick();
        assertTrue(form.isFinishing());

        black.findViewById(R.id.fab).performClick();
        form = form(black);
        // A trailing * makes a mask, and the form accepts it: the add button is enabled.
        fill(form, "4420*", "Mask");
        assertTrue(form.findViewById(R.id.buttonAdd).isEnabled());
        form.findViewById(R.id.buttonAdd).performClick();
        assertTrue(form.isFinishing());

        // Pausing and resuming makes the list reload from bwDB after the forms finish, before the
        // rows are compared.
        blackController.pause().resume();
        layout(black);
        assertEquals(List.of("4420* Mask", "+15551234 Spam Co"), db(1));
        assertEquals(db(1), rows(black));

        BlackList white = openList(2).get();
        white.findViewById(R.id.fab).performClick();
        form = form(white);
        assertEquals("Add to white list", ((Toolbar) form.findViewById(R.id.toolbar)).getTitle().toString());
        fill(form, "+15559876", "Doctor");
        form.findViewById(R.id.buttonAdd).performClick();
        assertEquals(List.of("+15559876 Doctor"), db(2));
        // Adding to the white list leaves the two black entries untouched.
        assertEquals(2, db(1).size());
    }

    @Test
    public void refusesADuplicateAndAnEmptyOrMalformedNumber() {
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, "+15551234", "Spam Co", null), app);
        BlackList white = openList(2).get();

        // A number already in either list is refused with a toast; the form stays open
        white.findViewById(R.id.fab).performClick();
        addBWActivity form = form(white);
        fill(form, "+15551234", "Friend");
        form.findViewById(R.id.buttonAdd).performClick();
        // The duplicate check covers both lists: a number already in the black list is refused
        // from the white-list form.
        assertEquals("This number is already in a list", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(List.of(), db(2));
        assertEquals(List.of("+15551234 Spam Co"), db(1));

        // An empty or one-digit number leaves the button disabled; other characters show the error
        Button add = form.findViewById(R.id.buttonAdd);
        EditText phone = form.findViewById(R.id.editTextPhone);
        // The add button is disabled for "" and "5" (too short), "555-12" (a dash, which also sets
        // the error) and "*5" (a star not at the end).
        phone.setText("");
        assertFalse(add.isEnabled());
        phone.setText("5");
        assertFalse(add.isEnabled());
        phone.setText("555-12");
        assertFalse(add.isEnabled());
        assertEquals("Digits only, with an optional + first and * at the end", phone.getError().toString());
        phone.setText("*5");
        assertFalse(add.isEnabled());

        // A fresh form for a new number starts disabled too
        white.findViewById(R.id.fab).performClick();
        // form() consumes the new intent; a fresh form starts with the button disabled.
        assertFalse(form(white).findViewById(R.id.buttonAdd).isEnabled());
    }

    @Test
    public void editsAndDeletesARowThroughItsMenu() {
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, "+15551111", "", null), app);
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, "+15552222", "Old name", null), app);
        ActivityController<BlackList> controller = openList(1);
        BlackList black = controller.get();
        // An empty name is shown as the "Name not set" placeholder; newest first puts the unnamed,
        // earlier entry second.
        assertEquals(List.of("+15552222 Old name", "+15551111 Name not set"), rows(black));

        // Edit the unnamed entry: the form gets its number and its (empty) name, not the placeholder
        RecyclerView list = black.findViewById(R.id.viewBW);
        // Row 1 is the unnamed entry; its image button opens the row menu.
        list.getChildAt(1).findViewById(R.id.imageButton).performClick();
        chooseMenuItem(R.id.edit);
        addBWActivity form = form(black);
        assertEquals("Edit entry", ((Toolbar) form.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("+15551111", ((EditText) form.findViewById(R.id.editTextPhone)).getText().toString());
        assertEquals("", ((EditText) form.findViewById(R.id.editTextName)).getText().toString());
        ((EditText) form.findViewById(R.id.editTextName)).setText("Robot");
        form.findViewById(R.id.buttonAdd).performClick();
        assertTrue(form.isFinishing());
        controller.pause().resume();
        layout(black);
        // The edited entry moves to the top of the newest-first order.
        assertEquals(List.of("+15551111 Robot", "+15552222 Old name"), db(1));
        assertEquals(db(1), rows(black));

        // Edit to another number: the old entry is replaced
        list.getChildAt(1).findViewById(R.id.textView_phone).performClick();
        chooseMenuItem(R.id.edit);
        form = form(black);
        ((EditText) form.findViewById(R.id.editTextPhone)).setText("+15553333");
        form.findViewById(R.id.buttonAdd).performClick();
        controller.pause().resume();
        layout(black);
        // The number is replaced while the name is kept, and the entry moves to the top.
        assertEquals(List.of("+15553333 Old name", "+15551111 Robot"), db(1));

        // Delete through the menu: gone from bwDB and from the list
        list.getChildAt(0).performClick();
        chooseMenuItem(R.id.delete);
        // Delete refreshes the list with no pause and resume; only a fresh layout is needed.
        layout(black);
        assertEquals(List.of("+15551111 Robot"), db(1));
        assertEquals(db(1), rows(black));
    }

    @Test
    public void notificationActionAddsTheNumberToTheWhiteList() {
        NotificationManager manager = (NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Notification 33 is posted so the check below can show that the receiver dismissed it.
        manager.notify(33, new NotificationCompat.Builder(app, "Questions").setSmallIcon(R.drawable.ic_question).build());

        // The broadcast ScreeningService's "not spam" action sends
        Intent action = new Intent(app, AddBWfromNotification.class)
                .putExtra("action", "addWhiteList").putExtra("phone", "+15557777");
        // The receiver is called directly with the intent the action would broadcast.
        new AddBWfromNotification().onReceive(app, action);
        // The trailing space shows that the number is stored with an empty name.
        assertEquals(List.of("+15557777 "), db(2));
        assertEquals("+15557777 added to the white list", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shadowOf(manager).size());
        assertEquals(List.of("+15557777 Name not set"), rows(openList(2).get()));

        // Again: the number is listed already, so only the refusal shows
        ShadowToast.reset();
        new AddBWfromNotification().onReceive(app, action);
        assertEquals(1, db(2).size());
        assertEquals("This number is already in a list", ShadowToast.getTextOfLatestToast());
        // Exactly one toast, the refusal: the success message is not shown again.
        assertEquals(1, ShadowToast.shownToastCount());
        // The receiver starts no activity in either run.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
