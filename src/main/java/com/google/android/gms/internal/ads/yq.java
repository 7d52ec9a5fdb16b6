/*
 * Holds the views and objects of a collapsible section of the car details screen, taken from its
 * binding when the object is built. The constructor hides the content panel and gives the header a
 * click handler that receives this object, so the handler reaches every field through it.
 */
package com.google.android.gms.internal.ads;

import android.view.View;

import com.jaldero.activity.CarDetailsActivity;

import app.listing.OnClickDispatcher;
import search.FendaTo;
import ui.binding.ChartScreenBinding;

/**
 * The car details screen's price history section (an app class merged under this name): a opens
 * and closes it, b the screen, c the car, f the text of the price change, g the divider shown
 * while it is closed, h its arrow, J its content and K the chart in it. A tap on its header
 * toggles it (OnClickDispatcher kind 7); it starts closed. PriceHistoryUpdater draws into it.
 */
public final class yq {
    /**
     * Defaults to false, which matches the content panel the constructor hides.
     */
    public boolean a;
    public final Object b;
    public final Object c;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object J;
    public final Object K;

    public yq(CarDetailsActivity activity, ChartScreenBinding binding, FendaTo car) {
        this.b = activity;
        this.c = car;
        this.f = binding.summaryText;
        this.g = binding.progressView;
        this.h = binding.refreshButton;
        this.J = binding.panelRight;
        this.K = binding.lineChart;
        binding.panelRight.setVisibility(View.GONE);
        binding.panelLeft.setOnClickListener(new OnClickDispatcher(7, this));
    }
}
