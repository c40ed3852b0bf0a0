package com.android.billingclient.api;

import java.util.List;

/** Billing stand-in: purchases that a billing flow made. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(c7.a_2 billingResult, List<Purchase> purchases);
}
