/*
 * Runnable posted for the car details screen, where kind picks the work. Kinds 0 and 1 only call
 * refreshContent, and any other kind fills the price-history section and the fuel line. The
 * price-history part reads a car, a price text view and a LineChart from the activity's price
 * presenter. It then writes the overall price change, turns the historic prices into chart points
 * and styles the chart. The fuel line is handled whether or not any price history exists.
 */
package app.tabs;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jaldero.activity.CarDetailsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.internal.ads.yq;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import units.CurrencyHelper;
import formatters.ChartValueFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import search.FendaTo;
import search.ValueUnit;
import ui.binding.DetailScreenBinding;

public final class PriceHistoryUpdater implements Runnable {
    public final int kind;
    public final CarDetailsActivity activity;

    public PriceHistoryUpdater(CarDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CarDetailsActivity activity = this.activity;
        switch (this.kind) {
            // Kinds 0 and 1 do the same thing: refresh the screen's content.
            case 0: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshContent();
                return;
            }
            case 1: {
                int defaultFlag = CarDetailsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.refreshContent();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                yq pricePresenter = activity.pricePresenter;
                // A null pricePresenter throws NullPointerException here, before any view is
                // touched.
                Intrinsics.checkNotNull(pricePresenter);
                ArrayList arrayList = new ArrayList<>();
                FendaTo car = (FendaTo) pricePresenter.c;
                ArrayList historicPrices = car.historicPrices;
                // An absent or empty price list skips the whole chart block and leaves the chart
                // without data. Everything inside relies on at least one entry, since first and
                // last are read.
                if (historicPrices != null && historicPrices.size() != 0) {
                    TextView priceText = (TextView) pricePresenter.f;
                    if (priceText != null) {
                        String currencyLabel = CurrencyHelper.getCurrencySymbol();
                        Format instance = NumberFormat.getInstance();
                        ArrayList firstPrices = car.historicPrices;
                        Intrinsics.checkNotNullExpressionValue(firstPrices, "car.historicPrices");
                        float firstValue = ((ValueUnit) CollectionsKt.first(firstPrices)).value;
                        ArrayList lastPrices = car.historicPrices;
                        Intrinsics.checkNotNullExpressionValue(lastPrices, "car.historicPrices");
                        // Shows the first historic value minus the last, with the currency symbol
                        // and the default locale's number format. For example, prices 12000,
                        // 11500, 11000 give 1000, shown as 1,000 in an English locale. A price
                        // that rose gives a negative number.
                        priceText.setText(currencyLabel + " " + instance.format(Float.valueOf(firstValue - ((ValueUnit) CollectionsKt.last(lastPrices)).value)));
                    }
                    int size = car.historicPrices.size();
                    // Each price becomes a point with its list index as x, so the same list gives
                    // (0, 12000), (1, 11500) and (2, 11000).
                    for (int index = 0; index < size; index++) {
                        arrayList.add(new Entry(index, ((ValueUnit) car.historicPrices.get(index)).value));
                    }
                    // This formatter is built with the presenter and attached to the x axis below.
                    ChartValueFormatter chartValueFormatter = new ChartValueFormatter(3, pricePresenter);
                    Chart chartControl2 = (LineChart) pricePresenter.K;
                    AxisBase xAxis4 = null;
                    AxisBase xAxis;
                    if (chartControl2 != null) {
                        xAxis = chartControl2.getXAxis();
                    } else {
                        xAxis = null;
                    }
                    // Granularity 1 keeps x-axis labels on whole indices, one per price point,
                    // even when zoomed in.
                    if (xAxis != null) {
                        xAxis.granularity = 1.0f;
                        xAxis.granularityEnabled = true;
                    }
                    if (xAxis != null) {
                        xAxis.valueFormatter = chartValueFormatter;
                    }
                    // Every chart step reads the presenter's LineChart again and skips itself when
                    // that is null. A missing chart view therefore only skips styling, and the
                    // method continues to the fuel line.
                    BarLineChartBase chartWidget = (LineChart) pricePresenter.K;
                    ComponentBase axisRight;
                    if (chartWidget != null) {
                        axisRight = chartWidget.getAxisRight();
                    } else {
                        axisRight = null;
                    }
                    // The right axis is turned off, so only the left axis shows values.
                    if (axisRight != null) {
                        axisRight.enabled = false;
                    }
                    BarLineChartBase chartWidget2 = (LineChart) pricePresenter.K;
                    ComponentBase axisLeft;
                    if (chartWidget2 != null) {
                        axisLeft = chartWidget2.getAxisLeft();
                    } else {
                        axisLeft = null;
                    }
                    if (axisLeft != null) {
                        axisLeft.textColor = Color.parseColor("#677B94");
                    }
                    Chart chartControl3 = (LineChart) pricePresenter.K;
                    ComponentBase xAxis1;
                    if (chartControl3 != null) {
                        xAxis1 = chartControl3.getXAxis();
                    } else {
                        xAxis1 = null;
                    }
                    if (xAxis1 != null) {
                        xAxis1.textColor = Color.parseColor("#677B94");
                    }
                    Chart chartControl4 = (LineChart) pricePresenter.K;
                    ComponentBase xAxis2;
                    if (chartControl4 != null) {
                        xAxis2 = chartControl4.getXAxis();
                    } else {
                        xAxis2 = null;
                    }
                    if (xAxis2 != null) {
                        xAxis2.labelPadding = Utils.convertDpToPixel(8.0f);
                    }
                    Chart chartControl5 = (LineChart) pricePresenter.K;
                    AxisBase xAxis3;
                    if (chartControl5 != null) {
                        xAxis3 = chartControl5.getXAxis();
                    } else {
                        xAxis3 = null;
                    }
                    if (xAxis3 != null) {
                        xAxis3.axisLineColor = Color.parseColor("#ECEEF2");
                    }
                    BarLineChartBase chartWidget3 = (LineChart) pricePresenter.K;
                    AxisBase axisLeft1;
                    if (chartWidget3 != null) {
                        axisLeft1 = chartWidget3.getAxisLeft();
                    } else {
                        axisLeft1 = null;
                    }
                    if (axisLeft1 != null) {
                        axisLeft1.axisLineColor = Color.parseColor("#ECEEF2");
                    }
                    Chart chartControl6 = (LineChart) pricePresenter.K;
                    if (chartControl6 != null) {
                        xAxis4 = chartControl6.getXAxis();
                    }
                    if (xAxis4 != null) {
                        xAxis4.gridColor = Color.parseColor("#ECEEF2");
                    }
                    LineDataSet lineDataSet = new LineDataSet(arrayList, "Price History");
                    lineDataSet.setColor(Color.parseColor("#02234C"));
                    int parseColor = Color.parseColor("#02234C");
                    // The colour list is created if missing and then reduced to one entry, so the
                    // whole line is drawn in a single colour.
                    if (lineDataSet.colors == null) {
                        lineDataSet.colors = new ArrayList<>();
                    }
                    lineDataSet.colors.clear();
                    lineDataSet.colors.add(Integer.valueOf(parseColor));
                    int parseColor2 = Color.parseColor("#02234C");
                    // The value labels get one colour too.
                    ArrayList arrayList3 = lineDataSet.valueColors;
                    arrayList3.clear();
                    arrayList3.add(Integer.valueOf(parseColor2));
                    // Text sizes are given in dp and converted to pixels for the chart.
                    lineDataSet.valueTextSize = Utils.convertDpToPixel(7.0f);
                    LineData lineData = new LineData(lineDataSet);
                    Chart chartControl7 = (LineChart) pricePresenter.K;
                    if (chartControl7 != null) {
                        chartControl7.setData(lineData);
                    }
                    View lineChart2 = (LineChart) pricePresenter.K;
                    if (lineChart2 != null) {
                        // The 00 alpha makes the chart background fully transparent.
                        lineChart2.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                    BarLineChartBase chartWidget4 = (LineChart) pricePresenter.K;
                    if (chartWidget4 != null) {
                        // Double-tap zoom and pinch zoom are enabled together, so both axes scale
                        // at once.
                        chartWidget4.setDoubleTapToZoomEnabled(true);
                    }
                    BarLineChartBase chartWidget5 = (LineChart) pricePresenter.K;
                    if (chartWidget5 != null) {
                        chartWidget5.setPinchZoom(true);
                    }
                    Description description = new Description();
                    // The chart's description label is set to Today.
                    description.text = "Today";
                    description.textColor = Color.parseColor("#02234C");
                    Chart chartControl8 = (LineChart) pricePresenter.K;
                    if (chartControl8 != null) {
                        chartControl8.setDescription(description);
                    }
                    View lineChart3 = (LineChart) pricePresenter.K;
                    if (lineChart3 != null) {
                        // invalidate makes the chart redraw with the new data and styling.
                        lineChart3.invalidate();
                    }
                }
                FendaTo fendaTo = activity.car;
                // This runs even without price history, and a null car throws here.
                Intrinsics.checkNotNull(fendaTo);
                String fuelType = fendaTo.fuel;
                DetailScreenBinding detailScreenBinding2 = activity.mainBinding;
                // With no screen binding, the fuel line is skipped without error.
                if (detailScreenBinding2 != null) {
                    TextView textView = detailScreenBinding2.value6;
                    // The fuel text is shown only when it is non-null, non-empty and not the
                    // literal text null. Otherwise the view is hidden with GONE, so it takes no
                    // space.
                    if (fuelType != null && !fuelType.equals("") && !fuelType.equals("null")) {
                        textView.setVisibility(0);
                        textView.setText(activity.getString(2131886199, fuelType));
                    } else {
                        textView.setVisibility(8);
                    }
                }
                return;
            }
        }
    }
}
