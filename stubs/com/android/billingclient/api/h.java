package com.android.billingclient.api;

/** Billing stand-in: PricingPhase ({@code a} = formatted price). */
public final class h {
    public final String a;

    public h(String formattedPrice) {
        this.a = formattedPrice;
    }
}
