package com.android.billingclient.api;

/** Billing stand-in: SubscriptionOfferDetails ({@code a} = base plan id, {@code b} = offer token, {@code c} = pricing phases). */
public final class j_2 {
    public final String a;
    public final String b;
    public final i_2 c;

    public j_2(String basePlanId, String offerToken, i_2 phases) {
        this.a = basePlanId;
        this.b = offerToken;
        this.c = phases;
    }
}
