package com.android.billingclient.api;

/** Billing stand-in: BillingClientStateListener (b = onBillingSetupFinished, l = onBillingServiceDisconnected). */
public interface d_2 {
    void b(c7.a_2 billingResult);

    void l();
}
