/*
 * Binds the content_smi block: the root view itself is taken as the SwipeRefreshLayout, and seven
 * children (a text, two buttons, two check boxes and two price texts) are found by ID. The lookups
 * run through the generic require in field order. The first missing ID throws a
 * NullPointerException naming the resource, so no partly filled binding is returned.
 */
package com.google.android.material.datepicker;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import callfilter.app.R;

/** Binding of content_smi (SubscriptionInfoActivity's plans); the root is the SwipeRefreshLayout. */
public final class ContentSmiBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textView35;
    public final Button button50;
    public final Button button51;
    public final CheckBox radioAnnual;
    public final CheckBox radioMon;
    public final TextView annualPrice;
    public final TextView priceMonth;

    private ContentSmiBinding(View root) {
        // The cast runs before any lookup, so a root that is not a SwipeRefreshLayout fails with a
        // ClassCastException first.
        swipeRefreshLayout = (SwipeRefreshLayout) root;
        textView35 = require(root, R.id.textView35);
        button50 = require(root, R.id.button50);
        button51 = require(root, R.id.button51);
        radioAnnual = require(root, R.id.radioAnnual);
        radioMon = require(root, R.id.radioMon);
        annualPrice = require(root, R.id.annualPrice);
        priceMonth = require(root, R.id.priceMonth);
    }

    public static ContentSmiBinding bind(View root) {
        return new ContentSmiBinding(root);
    }

    /**
     * T is inferred from the field being assigned, so this one helper serves Buttons, CheckBoxes
     * and TextViews alike.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
