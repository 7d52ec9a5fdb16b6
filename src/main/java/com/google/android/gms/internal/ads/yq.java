package com.google.android.gms.internal.ads;

import com.jaldero.activity.CarDetailsActivity;

import search.FendaTo;
import ui.binding.ChartScreenBinding;

/**
 * The car details screen's price history section (an app class merged under this name): c the
 * car, f the text of the price change, K the chart; PriceHistoryUpdater draws into it.
 */
public final class yq {
    public final CarDetailsActivity a;
    public final Object c;
    public final Object f;
    public final Object K;

    public yq(CarDetailsActivity activity, ChartScreenBinding binding, FendaTo car) {
        this.a = activity;
        this.c = car;
        this.f = binding.summaryText;
        this.K = binding.lineChart;
    }
}
