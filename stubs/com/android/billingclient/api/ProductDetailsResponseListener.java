package com.android.billingclient.api;

import java.util.ArrayList;

/** Billing stand-in: the product details answer. */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(c7.a_2 billingResult, ArrayList list);
}
