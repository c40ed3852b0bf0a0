package com.android.billingclient.api;

/** Billing stand-in: QueryProductDetailsParams.Product ({@code a} = product id, {@code b} = type). */
public final class p_2 {
    public final String a;
    public final String b;

    /**
     * A missing id or type is kept here, unlike the library, whose Product builder throws on
     * build.
     */
    public p_2(o builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
