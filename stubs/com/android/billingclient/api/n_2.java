package com.android.billingclient.api;

import java.util.List;

/** Billing stand-in: QueryProductDetailsParams ({@code a} = product list). */
public final class n_2 {
    public List a;
}
