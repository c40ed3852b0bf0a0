package com.android.billingclient.api;

/** Billing stand-in: QueryProductDetailsParams.Product.Builder ({@code a} = product id, {@code b} = type). */
public final class o {
    public String a;
    public String b;
}
