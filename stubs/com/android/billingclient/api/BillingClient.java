package com.android.billingclient.api;

/**
 * Stand-in for the Play Billing library (com.android.billingclient:billing), which is not served:
 * only the members the app calls. {@link c_2} is the client; it connects, lists the two plans of
 * "callfilter_monthly" with prices from its own catalog, and never takes a payment.
 */
public abstract class BillingClient {
    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }
}
