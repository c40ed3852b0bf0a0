package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Billing stand-in: the product details query the client runs, answering from its catalog. */
public final class q_2 implements Callable<Object> {
    private final c_2 client;
    private final n_2 params;
    private final ProductDetailsResponseListener listener;

    public q_2(c_2 client, n_2 params, ProductDetailsResponseListener listener, int unused) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        ArrayList<k_2> found = client.productDetails(params);
        // Always reports code 0; the real library reports Google Play's actual result.
        listener.onProductDetailsResponse(new c7.a_2(0, ""), found);
        return null;
    }
}
