package com.android.billingclient.api;

/** Billing stand-in: QueryPurchasesParams and its builder ({@code r} = product type). */
public final class a_2 {
    public String r;

    public a_2(int unused, boolean unusedFlag) {
    }

    public a_2(a_2 builder) {
        this.r = builder.r;
    }
}
