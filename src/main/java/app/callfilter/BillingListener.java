/*
 * Receives billing callbacks for one BillingHelper2 and writes every result into that helper's
 * fields. When b gets a result whose b field is 0, it starts a "subs" purchase query, sets state
 * to 1, then asks for details of the single subscription "callfilter_monthly"; any other result is
 * only logged. Details come back through onProductDetailsResponse, which stores the first product
 * and the "p4w"/"p1y" offer prices and tokens, or resets state to 0 on an empty list. Each early
 * failure in b calls it directly with an empty list. l sets state to 0 and calls connect on the
 * helper again, so a dropped connection starts the whole sequence over.
 */
package app.callfilter;

import android.util.Log;

import billing.BillingHelper2;

import callbacks.CallbackGroup;

import com.android.billingclient.api.v_2;
import com.android.billingclient.api.x_2;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import v8.e_2;

/**
 * Keeps no state of its own; it acts as both the d_2 callback and the product details listener.
 */
public final class BillingListener implements com.android.billingclient.api.d_2, com.android.billingclient.api.ProductDetailsResponseListener {
    /**
     * Shared helper that supplies billingClient and billingListener and receives state,
     * productDetails and the offer prices and tokens.
     */
    public final BillingHelper2 state;

    public BillingListener(BillingHelper2 state) {
        this.state = state;
    }

    /**
     * Stores the first product and copies price and offer token for the "p4w" and "p1y" offers; an
     * empty list resets state to 0.
     */
    public void onProductDetailsResponse(c7.a_2 billingResult, final ArrayList list) {
        e_2.f("p0", billingResult);
        try {
            if (!list.isEmpty()) {
                BillingHelper2 billingHelper2 = this.state;
                // productDetails is set before the offers are read, so it stays set even when the
                // offer list is null or a later offer throws.
                billingHelper2.productDetails = (com.android.billingclient.api.k_2) list.get(0);
                List list2 = ((com.android.billingclient.api.k_2) list.get(0)).h;
                // A null offer list leaves any prices and tokens from an earlier response
                // unchanged.
                if (list2 == null) {
                    return;
                }
                for (Object item : list2) {
                    com.android.billingclient.api.j_2 offer = (com.android.billingclient.api.j_2) item;
                    // Offers are checked in list order, so if several carry the same id, the last
                    // one's price and token win.
                    if (e_2.a(offer.a, "p4w")) {
                        String str = offer.b;
                        com.android.billingclient.api.i_2 phases = offer.c;
                        // The price comes from the first pricing phase. An offer with no phases
                        // throws IndexOutOfBoundsException, which is caught below, and offers
                        // after it are not read.
                        billingHelper2.p4wPrice = ((com.android.billingclient.api.h) phases.a.get(0)).a;
                        billingHelper2.p4wOfferToken = str;
                    }
                    if (e_2.a(offer.a, "p1y")) {
                        String str2 = offer.b;
                        com.android.billingclient.api.i_2 phases2 = offer.c;
                        billingHelper2.p1yPrice = ((com.android.billingclient.api.h) phases2.a.get(0)).a;
                        billingHelper2.p1yOfferToken = str2;
                    }
                }
            } else {
                this.state.state = 0;
            }
        } catch (IndexOutOfBoundsException e) {
            FirebaseCrashlytics.getInstance().log("onProductDetailsResponse: " + list);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override // com.android.billingclient.api.d_2
    public void b(c7.a_2 billingResult) {
        e_2.f("billingResult", billingResult);
        if (billingResult.b == 0) {
            Log.d("Callfilter__", "Billing response OK");
            BillingHelper2 billingHelper2 = this.state;
            com.android.billingclient.api.c_2 billingClient = (com.android.billingclient.api.c_2) billingHelper2.billingClient;
            if (billingClient != null) {
                // When b() returns false, only an error is logged; the purchase query below still
                // runs.
                if (!billingClient.b()) {
                    Log.e("Callfilter__", "queryPurchases: BillingClient is not ready");
                }
                com.android.billingclient.api.c_2 billingClient2 = (com.android.billingclient.api.c_2) billingHelper2.billingClient;
                if (billingClient2 != null) {
                    com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2(1, false);
                    params.r = "subs";
                    // Queries purchases of type "subs", passing a new CallbackGroup rather than
                    // this listener as the callback.
                    billingClient2.c(new com.android.billingclient.api.a_2(params), new CallbackGroup(15));
                    // state becomes 1 as soon as the queries start; an empty details response
                    // later sets it back to 0.
                    billingHelper2.state = 1;
                    com.android.billingclient.api.n_2 productParams = new com.android.billingclient.api.n_2();
                    ArrayList list = new ArrayList();
                    com.android.billingclient.api.o productBuilder = new com.android.billingclient.api.o();
                    productBuilder.b = "subs";
                    // Only one product is requested: the subscription "callfilter_monthly" of type
                    // "subs".
                    productBuilder.a = "callfilter_monthly";
                    list.add(new com.android.billingclient.api.p_2(productBuilder));
                    if (!list.isEmpty()) {
                        HashSet hashSet = new HashSet();
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            com.android.billingclient.api.p_2 product = (com.android.billingclient.api.p_2) it.next();
                            // Types other than "play_pass_subs" are gathered into a set. With the
                            // single "subs" product the set holds one entry, so the size check
                            // passes; products of two different types would make it 2 and throw.
                            if (!"play_pass_subs".equals(product.b)) {
                                hashSet.add(product.b);
                            }
                        }
                        if (hashSet.size() <= 1) {
                            productParams.a = zzai.r(list);
                            Log.i("Callfilter__", "queryProductDetailsAsync");
                            com.android.billingclient.api.c_2 billingClient3 = (com.android.billingclient.api.c_2) billingHelper2.billingClient;
                            if (billingClient3 != null) {
                                final com.android.billingclient.api.n_2 params2 = new com.android.billingclient.api.n_2();
                                params2.a = productParams.a;
                                // The details listener is read from the helper's billingListener
                                // field rather than taken from this.
                                final BillingListener billingListener = (BillingListener) billingHelper2.billingListener;
                                // Each failure path below reports an empty list, so
                                // onProductDetailsResponse resets state to 0.
                                if (!billingClient3.b()) {
                                    c7.a_2 billingResult2 = x_2.k;
                                    billingClient3.i(v_2.a(2, 7, billingResult2));
                                    billingListener.onProductDetailsResponse(billingResult2, new ArrayList());
                                    return;
                                } else if (!billingClient3.q) {
                                    com.google.android.gms.internal.play_billing.m_2.e("BillingClient", "Querying product details is not supported.");
                                    c7.a_2 billingResult3 = x_2.p;
                                    billingClient3.i(v_2.a(20, 7, billingResult3));
                                    billingListener.onProductDetailsResponse(billingResult3, new ArrayList());
                                    return;
                                } else if (billingClient3.h(new com.android.billingclient.api.q_2(billingClient3, params2, billingListener, 0), 30000L, new m6.f(billingClient3, 3, billingListener), billingClient3.e()) == null) {
                                    c7.a_2 errorResult = billingClient3.g();
                                    billingClient3.i(v_2.a(25, 7, errorResult));
                                    billingListener.onProductDetailsResponse(errorResult, new ArrayList());
                                    return;
                                } else {
                                    return;
                                }
                            } else {
                                e_2.m("billingClient");
                                throw null;
                            }
                        } else {
                            throw new IllegalArgumentException("All products should be of the same product type.");
                        }
                    } else {
                        throw new IllegalArgumentException("Product list cannot be empty.");
                    }
                } else {
                    e_2.m("billingClient");
                    throw null;
                }
            } else {
                e_2.m("billingClient");
                throw null;
            }
        } else {
            // A result whose b is not 0 only logs its message c; no query is made and state is
            // untouched.
            Log.e("Callfilter__", billingResult.c);
        }
    }

    @Override // com.android.billingclient.api.d_2
    public void l() {
        Log.i("Callfilter__", "Billing connection disconnected");
        BillingHelper2 billingHelper2 = this.state;
        // state is reset to 0 before connect runs, so no query-started value survives the
        // disconnect.
        billingHelper2.state = 0;
        billingHelper2.connect();
    }
}
