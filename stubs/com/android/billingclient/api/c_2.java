package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for the Play Billing client (BillingClientImpl), which is not served. It connects at
 * once, lists the subscription "callfilter_monthly" with its two plans and their prices, answers a
 * purchases query with no purchase and a billing flow with BILLING_UNAVAILABLE (no payment can be
 * made here). Only a test's own call to {@link #setTestPurchase} puts a purchase in the answers.
 * Answers arrive on the main looper, as the library posts them.
 */
public class c_2 extends BillingClient {
    /** The stand-in's catalog: product, plans (base plan id, price). */
    static final String PRODUCT = "callfilter_monthly";
    static final String[][] PLANS = {{"p1y", "€11.99"}, {"p4w", "€1.49"}};

    private static final List<Purchase> testPurchases = new ArrayList<>();

    /** Test hook: the purchase the next purchases queries answer with (null clears it). */
    public static void setTestPurchase(Purchase purchase) {
        testPurchases.clear();
        if (purchase != null) {
            testPurchases.add(purchase);
        }
    }

    /** Whether querying product details is supported (it is). */
    public boolean q = true;
    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int connectionState = ConnectionState.DISCONNECTED;

    public c_2(Object options, Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    /** isReady */
    public boolean b() {
        return connectionState == ConnectionState.CONNECTED;
    }

    /** startConnection */
    public void d(d_2 listener) {
        connectionState = ConnectionState.CONNECTED;
        handler.post(() -> listener.b(new c7.a_2(0, "")));
    }

    /** queryPurchasesAsync */
    public void c(a_2 params, PurchasesResponseListener listener) {
        if (!b()) {
            handler.post(() -> listener.onQueryPurchasesResponse(x_2.k, new ArrayList<>()));
            return;
        }
        List<Purchase> found = new ArrayList<>();
        if ("subs".equals(params.r)) {
            found.addAll(testPurchases);
        }
        handler.post(() -> listener.onQueryPurchasesResponse(new c7.a_2(0, ""), found));
    }

    /** launchBillingFlow: no payment can be made here. */
    public c7.a_2 launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!b()) {
            return x_2.k;
        }
        return new c7.a_2(3, "Billing is unavailable (stand-in: no payment is taken)");
    }

    /** The library's internal log. */
    public void i(Object entry) {
        Log.d("BillingClient", String.valueOf(entry));
    }

    /** The library's executeAsync: runs the query and posts its answer on the given handler. */
    public Future<?> h(Callable<?> callable, long timeoutMs, Runnable onTimeout, Handler resultHandler) {
        FutureTask<Object> task = new FutureTask<>(() -> callable.call());
        resultHandler.post(task);
        return task;
    }

    /** The UI handler. */
    public Handler e() {
        return handler;
    }

    /** The result of a query that could not be started. */
    public c7.a_2 g() {
        return connectionState == ConnectionState.CONNECTED ? x_2.timeout : x_2.k;
    }

    ArrayList<k_2> productDetails(n_2 params) {
        ArrayList<k_2> found = new ArrayList<>();
        if (params.a == null) {
            return found;
        }
        for (Object item : params.a) {
            p_2 product = (p_2) item;
            if (PRODUCT.equals(product.a) && "subs".equals(product.b)) {
                List<j_2> offers = new ArrayList<>();
                for (String[] plan : PLANS) {
                    offers.add(new j_2(plan[0], PRODUCT + ":" + plan[0], new i_2(Arrays.asList(new h(plan[1])))));
                }
                found.add(new k_2(PRODUCT, offers));
            }
        }
        return found;
    }
}
