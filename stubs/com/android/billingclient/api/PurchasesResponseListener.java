package com.android.billingclient.api;

import java.util.List;

/** Billing stand-in: the answer to a purchases query. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(c7.a_2 billingResult, List<Purchase> purchases);
}
