package com.android.billingclient.api;

import java.util.List;

/** Billing stand-in: ProductDetails ({@code h} = subscription offer details). */
public final class k_2 {
    public final String productId;
    public final List<j_2> h;

    public k_2(String productId, List<j_2> offers) {
        this.productId = productId;
        this.h = offers;
    }
}
