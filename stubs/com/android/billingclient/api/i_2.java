package com.android.billingclient.api;

import java.util.List;

/** Billing stand-in: PricingPhases ({@code a} = pricing phase list). */
public final class i_2 {
    public final List<h> a;

    public i_2(List<h> phases) {
        this.a = phases;
    }
}
