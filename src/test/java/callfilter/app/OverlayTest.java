/*
 * Drives the caller overlay and the in-call screen through Robolectric, checking what a user would
 * see and what ends up in shared state. Each overlay test starts AlertService with an alert
 * intent. It then reads the overlay back from the shadow window manager's view list, the Settings
 * preferences and the foreground notification. The call tests build a Call whose in-call adapter
 * is a recording proxy and hand it to CallService so that CallHolder.call holds it. They then
 * press CallActivity's buttons and check both the recorded requests and the call's state. The
 * static call holder and alert flag are cleared after every test.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.InCallService;
import android.telecom.Phone;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import app.callfilter.CallHolder;
import app.db.BlockEntry;
import app.db.CallsCacheHelper;
import callfilter.app.services.AlertService;
import callfilter.app.services.CallService;
import com.android.internal.telecom.IInCallAdapter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import utils.ProcessFlags;

/** Caller overlay (AlertService, OverlayDragListener) and the in-call screen (CallActivity). */
@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private Application app;
    private WindowManager windowManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Its shadow lists the views added to it, which is how views() finds the overlays.
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // the user has allowed "display over other apps"
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // Both are statics written by the code under test; clearing them keeps one test's held
        // call or raised alert flag from reaching the next test.
        CallHolder.call = null;
        ProcessFlags.alertActive = false;
    }

    /** Views added to the window manager (the overlays). */
    private List<View> views() {
        // A view that is removed leaves this list, so membership tells whether an overlay is still
        // on screen, as the close and idle tests rely on.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    /** The intent ScreeningService.startAlertService sends. */
    private Intent alertIntent(String text, int type, String who) {
        Intent intent = new Intent(app, AlertService.class);
        // AlertService takes text as the title, type as the kind of caller and who as the detail
        // line, as the assertions in the first test show.
        intent.putExtra("CALL", "CALL");
        intent.putExtra("text", text);
        intent.putExtra("type", type);
        intent.putExtra("who", who);
        return intent;
    }

    private ServiceController<AlertService> show(String text, int type, String who) {
        // Start id 1 marks the first start; later requests to the same controller use id 2, so the
        // running service receives them as new starts.
        return Robolectric.buildService(AlertService.class, alertIntent(text, type, who)).create().startCommand(0, 1);
    }

    private static int iconOf(View overlay) {
        ImageView icon = overlay.findViewById(R.id.imageView_status);
        // Returns the drawable resource id the icon was created from, which the tests compare with
        // R.drawable ids.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String text(View overlay, int id) {
        return ((TextView) overlay.findViewById(id)).getText().toString();
    }

    @Test
    public void overlayShowsNameVerdictAndIcon() {
        // black list entry: the list name is the title, the entry's name replaces the verdict
        AlertService blocked = show("Black list", 1, "Spam Ltd").get();
        View overlay = blocked.getOverlayView();
        assertTrue(views().contains(overlay));
        assertEquals("Black list", text(overlay, R.id.textView_name));
        assertEquals("Spam Ltd", text(overlay, R.id.textView21));
        assertEquals(R.drawable.ic_negative, iconOf(overlay));
        // The flag goes up while an overlay is shown and tearDown lowers it again.
        assertTrue(ProcessFlags.alertActive);
        Notification note = shadowOf(blocked).getLastForegroundNotification();
        // The service runs in the foreground with notification id 1 on its own channel, which the
        // notification-tap test later uses.
        assertEquals(1, shadowOf(blocked).getLastForegroundNotificationId());
        assertEquals("CallFilter_service", note.getChannelId());

        // allowed number, no details: the default verdict
        View allowed = show("Taxi", 5, "").get().getOverlayView();
        assertEquals("Taxi", text(allowed, R.id.textView_name));
        assertEquals(app.getString(R.string.pas_AllowedCall), text(allowed, R.id.textView21));
        assertEquals(R.drawable.ic_positive, iconOf(allowed));

        // any other type: unknown caller
        View unknown = show("+15550100", 0, "").get().getOverlayView();
        assertEquals(app.getString(R.string.pas_NotDefCall), text(unknown, R.id.textView21));
        assertEquals(R.drawable.ic_question, iconOf(unknown));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the last argument is a meta state of 0, so no
        // modifier keys are held.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once dispatch has returned.
        event.recycle();
    }

    @Test
    public void dragSavesPositionAndTapCloses() {
        View overlay = show("Black list", 1, "").get().getOverlayView();
        View container = overlay.findViewById(R.id.root_container);
        // Down at (100, 500), move to (150, 620), up at the same point: a drag of 50 pixels right
        // and 120 down.
        touch(container, MotionEvent.ACTION_DOWN, 100f, 500f);
        touch(container, MotionEvent.ACTION_MOVE, 150f, 620f);
        touch(container, MotionEvent.ACTION_UP, 150f, 620f);

        SharedPreferences settings = app.getSharedPreferences("Settings", 0);
        // The saved x equals the 50-pixel horizontal drag.
        assertEquals(50, settings.getInt("alertX", 0));
        // The saved y is the opening y plus the 120-pixel vertical drag; the expected value
        // assumes the overlay opened at −300, giving −180.
        assertEquals(-300 + 120, settings.getInt("alertY", -300));
        assertEquals(app.getString(R.string.pas_ToastXYSaved), ShadowToast.getTextOfLatestToast());

        // the next overlay opens where it was dropped
        View next = show("Black list", 1, "").get().getOverlayView();
        // The new overlay's window params carry the saved offsets, so it opens at x = 50 and y =
        // −180.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) next.getLayoutParams();
        assertEquals(50, params.x);
        assertEquals(-180, params.y);

        // a tap without vertical movement closes the overlay
        View nextContainer = next.findViewById(R.id.root_container);
        touch(nextContainer, MotionEvent.ACTION_DOWN, 10f, 10f);
        touch(nextContainer, MotionEvent.ACTION_UP, 10f, 10f);
        assertFalse(views().contains(next));
    }

    /** The start request the app sent to AlertService, run as the system would. */
    private ServiceController<AlertService> followAlertService(ServiceController<AlertService> running) {
        Intent request = shadowOf(app).getNextStartedService();
        assertEquals(AlertService.class.getName(), request.getComponent().getClassName());
        // With no running controller a fresh service is created for the request; otherwise the
        // request goes to the live instance as start id 2, as a second start of a running service
        // would.
        return running == null
            ? Robolectric.buildService(AlertService.class, request).create().startCommand(0, 1)
            : running.withIntent(request).startCommand(0, 2);
    }

    @Test
    public void passiveModeCallShowsOverlay() {
        app.getSharedPreferences("Settings", 0).edit().putBoolean("passiveMode", true).commit();
        // A black-list entry named Pest is written for the number, and screening it in passive
        // mode must still return allow.
        new CallsCacheHelper(app, 1).addToBlacklist(new BlockEntry(1, "+79001234567", "Pest", ""), app);
        // passive mode lets the listed call ring and only shows who it is
        assertEquals("allow", CallHost.verdict(CallHost.screen("+79001234567")));

        // Screening queued a start of AlertService, so the overlay here comes from that request
        // and not from show().
        View overlay = followAlertService(null).get().getOverlayView();
        assertTrue(views().contains(overlay));
        // The title is the recent-black-list string, and the entry's name fills the detail line.
        assertEquals(app.getString(R.string.sRecentBlackList), text(overlay, R.id.textView_name));
        assertEquals("Pest", text(overlay, R.id.textView21));
        assertEquals(R.drawable.ic_negative, iconOf(overlay));
    }

    @Test
    public void idleStateRemovesOverlay() {
        ServiceController<AlertService> controller = show("Black list", 1, "");
        View overlay = controller.get().getOverlayView();
        // the system's broadcast when the phone stops ringing
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // Runs the receivers on the main looper; they answer with a new start request to
        // AlertService, which followAlertService then runs on the same instance.
        ShadowLooper.idleMainLooper();
        followAlertService(controller);

        // That request removes the overlay, lowers the alert flag and makes the service stop
        // itself.
        assertFalse(views().contains(overlay));
        assertFalse(ProcessFlags.alertActive);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void notificationTapClosesOverlay() throws Exception {
        ServiceController<AlertService> controller = show("Black list", 1, "");
        AlertService service = controller.get();
        int overlays = views().size();
        Notification note = shadowOf(service).getLastForegroundNotification();
        // The saved intent of the notification's PendingIntent is what a tap would deliver, and it
        // goes back to the same service as a second start.
        Intent tap = shadowOf(note.contentIntent).getSavedIntent();
        controller.withIntent(tap).startCommand(0, 2);

        // Counting before and after makes the check hold whatever views are already listed.
        assertEquals(overlays - 1, views().size());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void nextCallReplacesTheOverlayShowing() {
        // Counted before any start, so views already in the list don't affect the check.
        int before = views().size();
        ServiceController<AlertService> controller = show("First", 1, "");
        controller.withIntent(alertIntent("Second", 5, "")).startCommand(0, 2);
        // Two starts on one service add only one view: the second request replaces the overlay
        // instead of stacking another, and its title is Second.
        assertEquals(before + 1, views().size());
        assertEquals("Second", text(controller.get().getOverlayView(), R.id.textView_name));
    }

    /** A call whose in-call adapter plays Telecom: it records the request and moves the call's state. */
    private Call heldCall(List<String> requests) {
        // A one-slot array lets the proxy lambda reach the Call, which can only be built after the
        // adapter it needs.
        Call[] call = new Call[1];
        IInCallAdapter telecom = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
            new Class<?>[] {IInCallAdapter.class}, (proxy, method, args) -> {
                // Every adapter call is recorded by method name, so a test can check that exactly
                // one request was made.
                requests.add(method.getName());
                // answerCall and disconnectCall also move the call's state as Telecom's reply
                // would; any other method is only recorded and returns null.
                if (method.getName().equals("answerCall")) shadowOf(call[0]).setState(Call.STATE_ACTIVE);
                if (method.getName().equals("disconnectCall")) shadowOf(call[0]).setState(Call.STATE_DISCONNECTED);
                return null;
            });
        // Call has no public constructor, so reflection builds one with no Phone, the recording
        // adapter and this app's package name.
        call[0] = ReflectionHelpers.callConstructor(Call.class,
            ClassParameter.from(Phone.class, null),
            ClassParameter.from(String.class, "TC@1"),
            ClassParameter.from(InCallAdapter.class, new InCallAdapter(telecom)),
            ClassParameter.from(String.class, app.getPackageName()),
            ClassParameter.from(int.class, 34));
        // The call is ringing before CallService sees it, as an incoming call would be.
        shadowOf(call[0]).setState(Call.STATE_RINGING);
        // Telecom hands the incoming call to the in-call service
        Robolectric.buildService(CallService.class).create().get().onCallAdded(call[0]);
        // onCallAdded must have stored the call in the static holder that the call screen's
        // buttons act on.
        assertNotNull(CallHolder.call);
        return call[0];
    }

    private CallActivity callScreen() {
        Intent intent = new Intent(app, CallActivity.class).setData(Uri.parse("tel:+15550100"));
        // setup() runs create, start and resume, so the buttons are laid out and can be clicked.
        return Robolectric.buildActivity(CallActivity.class, intent).setup().get();
    }

    @Test
    public void answerButtonAnswersHeldCall() {
        List<String> requests = new ArrayList<>();
        Call call = heldCall(requests);
        callScreen().findViewById(R.id.answer).performClick();
        // Exactly one request, answerCall, reached the adapter, and the proxy moved the call to
        // active.
        assertEquals(List.of("answerCall"), requests);
        assertEquals(Call.STATE_ACTIVE, call.getState());
    }

    @Test
    public void hangupButtonDisconnectsHeldCall() {
        List<String> requests = new ArrayList<>();
        Call call = heldCall(requests);
        callScreen().findViewById(R.id.hangup).performClick();
        // Only disconnectCall was requested, and the proxy moved the call to disconnected.
        assertEquals(List.of("disconnectCall"), requests);
        assertEquals(Call.STATE_DISCONNECTED, call.getState());

        // Telecom removes the ended call
        Robolectric.buildService(CallService.class).create().get().onCallRemoved(call);
        // A fresh CallService instance still clears the holder, because the holder is static and
        // shared by all instances.
        assertNull(CallHolder.call);
    }

    /** Telecom binds to the in-call service; an earlier call that ends leaves the newer one held. */
    @Test
    public void inCallServiceBindsAndKeepsTheNewerCall() {
        // onBind with the in-call service action must return a binder for Telecom to use.
        assertNotNull(Robolectric.buildService(CallService.class).create().get().onBind(new Intent(InCallService.SERVICE_INTERFACE)));
        Call earlier = heldCall(new ArrayList<>());
        Call newer = heldCall(new ArrayList<>());
        // The second heldCall set the holder last, and removing the older call leaves it on the
        // newer one.
        Robolectric.buildService(CallService.class).create().get().onCallRemoved(earlier);
        assertEquals(newer, CallHolder.call);
    }
}
