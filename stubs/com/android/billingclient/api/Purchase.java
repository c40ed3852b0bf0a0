package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** Billing stand-in: a purchase; only a test's own call makes one (see {@link c_2#setTestPurchase}). */
public final class Purchase {
    private final String product;
    private final String purchaseToken;
    private final String orderId;

    public Purchase(String product, String purchaseToken, String orderId) {
        this.product = product;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(product);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOrderId() {
        return orderId;
    }
}
