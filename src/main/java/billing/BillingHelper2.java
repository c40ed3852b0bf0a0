package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.k_2;

import java.util.Collections;

import app.callfilter.BillingListener;
import listeners.PurchasesListener;
import options.ClientOptions;

/**
 * The shared Google Play Billing helper of the subscription screens: one client, its connection
 * listener (BillingListener fills the plans' prices and offer tokens in), and the billing flow.
 */
public final class BillingHelper2 {
    /** The shared helper (SubscriptionInfoActivity and SubscriptionManagerActivity). */
    public static BillingHelper2 instance;

    public final Context context;
    /** 0 until the purchases query was sent after connecting, 0 again on disconnect. */
    public int state;
    public Object billingClient;
    public Object billingListener;
    public k_2 productDetails;
    /**
     * Null until BillingListener fills them in.
     */
    public String p1yPrice;
    public String p1yOfferToken;
    public String p4wPrice;
    public String p4wOfferToken;

    public BillingHelper2(Context context) {
        // Keeps the application context so the shared instance does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    /** Builds the client once, then connects. */
    public void initialize(Context c) {
        // Built only once, so repeated calls reuse the client and listener and only reconnect.
        if (billingClient == null) {
            billingClient = new c_2(new ClientOptions(5), c, new PurchasesListener(this, 9, c));
            billingListener = new BillingListener(this);
        }
        connect();
    }

    /** (Re)connects; BillingListener then queries purchases and the plans. */
    public void connect() {
        ((c_2) billingClient).d((BillingListener) billingListener);
    }

    /**
     * Builds the client if it is missing, else reconnects.
     */
    public void fetchProductDetailsByProductId() {
        if (billingClient == null) {
            initialize(context);
        } else {
            connect();
        }
    }

    /** Starts the purchase of plan "p1y" or "p4w"; returns the billing response code. */
    public int startFlow(Activity activity, String plan) {
        // Any plan other than "p1y" gets the p4w token.
        String offerToken = "p1y".equals(plan) ? p1yOfferToken : p4wOfferToken;
        // Both plans use the same product details, and only the offer token selects the plan.
        BillingFlowParams.ProductDetailsParams item = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build();
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(item))
                .build();
        return ((c_2) billingClient).launchBillingFlow(activity, params).b;
    }
}
