/*
 * Drives the subscription screens, the billing client's fixed catalog and the licence check
 * against a local server that records each check in licence-checks.txt. The static billing state,
 * the BillingHelper2 singleton and the test purchase, is reset around each test, so nothing
 * carries over between tests. Tests that reach the server call awaitLicenceCheck, which keeps
 * running the main looper while the background task works, until the record file appears.
 */
package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.callfilter.BillingManager;
import app.callfilter.SubscriptionCheckContinuationKt;
import billing.BillingHelper2;
import standin.StandInServer;

/** Subscription: plans and billing (stand-in), the manager screen, the licence check, coin activation. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private Application app;
    private SharedPreferences settings;

    @Before
    public void setUp() throws Exception {
        // Cleared so each test builds its own helper.
        BillingHelper2.instance = null;
        // Purchases queries answer with no purchase unless a test sets one.
        c_2.setTestPurchase(null);
        app = RuntimeEnvironment.getApplication();
        server = new StandInServer(folder.newFolder("standin"));
        settings = app.getSharedPreferences("Settings", 0);
        settings.edit().putString("localServer", server.baseUrl()).commit();
    }

    @After
    public void tearDown() {
        c_2.setTestPurchase(null);
        server.close();
    }

    private File licenceChecks() {
        return new File(server.dataDir(), "licence-checks.txt");
    }

    /** Lets the main looper and the background licence task run until the server saw a check. */
    private void awaitLicenceCheck() throws Exception {
        // A 20 s deadline; the main looper is idled each turn because billing and licence answers
        // are posted there.
        long until = System.currentTimeMillis() + 20000;
        while (!licenceChecks().exists() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no licence check reached the server", licenceChecks().exists());
        // The file appears once the server took the request; 300 ms and a final idle let the app
        // handle the answer.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void plansShowTheStandInPricesAndSwitch() throws Exception {
        SubscriptionInfoActivity activity = Robolectric.buildActivity(SubscriptionInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AppPreview.swipe(activity.findViewById(R.id.content_smi));
        // The billing client's catalog prices for p1y and p4w.
        assertEquals("€11.99", ((TextView) activity.findViewById(R.id.annualPrice)).getText().toString());
        assertEquals("€1.49", ((TextView) activity.findViewById(R.id.priceMonth)).getText().toString());

        CheckBox annual = activity.findViewById(R.id.radioAnnual);
        CheckBox monthly = activity.findViewById(R.id.radioMon);
        // The two checkboxes act as one choice: picking one sets plan to its base plan id and
        // unchecks the other.
        monthly.performClick();
        assertEquals("p4w", activity.plan);
        assertFalse(annual.isChecked());
        annual.performClick();
        assertEquals("p1y", activity.plan);
        assertFalse(monthly.isChecked());
    }

    @Test
    public void buyingEndsUnpaidWithTheErrorMessage() throws Exception {
        SubscriptionInfoActivity activity = Robolectric.buildActivity(SubscriptionInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.button51).performClick();
        // The billing client refuses every billing flow with code 3, which the toast appends to
        // the error text.
        assertEquals(app.getString(R.string.helpus_toast_error_with_code) + 3, ShadowToast.getTextOfLatestToast());
        assertFalse(settings.getBoolean("isSubscribed", false));
    }

    @Test
    public void managerShowsNotSubscribedForAStoredFalse() {
        settings.edit().putBoolean("isSubscribed", false).commit();
        SubscriptionManagerActivity activity = Robolectric.buildActivity(SubscriptionManagerActivity.class).setup().get();
        // A stored false shows the no-premium text and offers buying.
        assertEquals(app.getString(R.string.noPremiumText), ((TextView) activity.findViewById(R.id.subscriptionDate)).getText().toString());
        assertEquals(app.getString(R.string.buy_premium), ((TextView) activity.findViewById(R.id.buttonBuy)).getText().toString());
    }

    @Test
    public void licenceCheckReachesTheServerAndLeavesTheAppUnsubscribed() throws Exception {
        // Token and order id are expected in the request as purchase_token and order_id.
        settings.edit().putString("token", "coin").putString("order", "order-1").commit();
        SubscriptionManagerActivity activity = Robolectric.buildActivity(SubscriptionManagerActivity.class).setup().get();
        activity.findViewById(R.id.buttonCheckLicence).performClick();
        awaitLicenceCheck();
        String request = Files.readString(licenceChecks().toPath(), StandardCharsets.UTF_8);
        assertTrue(request, request.contains("purchase_token=coin&order_id=order-1"));
        assertFalse(settings.getBoolean("isSubscribed", false));
    }

    @Test
    public void coinScreenRefusesAnInvalidAndAnEmptyOrderId() {
        CoinActivity activity = Robolectric.buildActivity(CoinActivity.class).setup().get();
        EditText orderId = activity.findViewById(R.id.editTextTextPersonName);
        TextView state = activity.findViewById(R.id.textView33);

        // With the field empty the id is refused with the not-valid message.
        activity.findViewById(R.id.button46).performClick();
        assertEquals(app.getString(R.string.coin_order_id_is_not_valid), state.getText().toString());

        state.setText("");
        orderId.setText("XYZ.1234-5678-9012-34567");
        activity.findViewById(R.id.button46).performClick();
        // This id passes the format check, so the state stays empty, yet nothing is stored as
        // subscribed or as coinOrder.
        assertEquals("", state.getText().toString());
        assertFalse(settings.getBoolean("isSubscribed", false));
        assertEquals("", settings.getString("coinOrder", ""));
    }

    @Test
    public void aPlayPurchaseIsMarkedThenRevokedByTheLicenceCheck() throws Exception {
        List<Boolean> seen = new ArrayList<>();
        // Records each value written to isSubscribed, in order.
        SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
            if ("isSubscribed".equals(key)) seen.add(prefs.getBoolean(key, false));
        };
        settings.registerOnSharedPreferenceChangeListener(listener);
        // The purchases query answers with this purchase, so the check first marks the app
        // subscribed.
        c_2.setTestPurchase(new Purchase("callfilter_monthly", "test-token", "GPA.test-order"));
        Context context = app;
        BillingManager manager = new BillingManager(context, null, null);
        // runBlocking drives the suspend function on this thread until it returns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SubscriptionCheckContinuationKt.checkSubscription(manager, context, continuation));
        awaitLicenceCheck();
        String request = Files.readString(licenceChecks().toPath(), StandardCharsets.UTF_8);
        assertTrue(request, request.contains("purchase_token=test-token&order_id=GPA.test-order"));
        // the answer is handled after the server recorded the request: wait for the revocation
        for (int i = 0; i < 500 && seen.size() < 2; i++) { Thread.sleep(20); ShadowLooper.idleMainLooper(); }
        // True from the purchase, then false once the licence check answered.
        assertEquals(List.of(true, false), seen);
        assertFalse(settings.getBoolean("isSubscribed", true));
    }
}
