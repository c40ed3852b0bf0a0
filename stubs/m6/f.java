package m6;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.x_2;

import java.util.ArrayList;

/** Billing stand-in: the library's timeout action for a product details query (answers an empty list). */
public final class f implements Runnable {
    private final c_2 client;
    private final ProductDetailsResponseListener listener;

    public f(c_2 client, int unused, ProductDetailsResponseListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductDetailsResponse(x_2.timeout, new ArrayList());
    }
}
