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

import chartdata.ChartEntry;
import chartdata.LineData;
import chartdata.LineDataSet;
import charts.ChartControl;
import charts.ChartWidget;
import chartutils.DensityUtils;
import components.AxisConfig;
import components.ChartComponent;
import components.ChartDescription;
import currency.CurrencyHelper;
import formatters.ChartValueFormatter;
import kotlin.jvm.internal.Intrinsics;
import search.FendaTo;
import search.ValueUnit;
import ui.binding.DetailScreenBinding;
import util.CollectionUtils;

/**
 * Runnable posted by the car details screen; kind selects the job. Kinds 0 and 1 both refresh the
 * content, and any other kind draws the price history chart and sets the fuel type label.
 */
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
            // Requires pricePresenter to be set; checkNotNull throws if it is null. Every chart
            // call below is guarded, so a missing chart view skips the styling but the fuel label
            // is still updated.
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                yq pricePresenter = activity.pricePresenter;
                Intrinsics.checkNotNull(pricePresenter);
                ArrayList arrayList = new ArrayList<>();
                FendaTo car = (FendaTo) pricePresenter.c;
                ArrayList historicPrices = car.historicPrices;
                // An empty or null history skips the price text and the chart entirely, so first
                // and last are only read when at least one price exists.
                if (historicPrices != null && historicPrices.size() != 0) {
                    TextView priceText = (TextView) pricePresenter.f;
                    if (priceText != null) {
                        String currencyLabel = CurrencyHelper.getCurrency();
                        Format instance = NumberFormat.getInstance();
                        ArrayList firstPrices = car.historicPrices;
                        Intrinsics.checkNotNullExpressionValue(firstPrices, "car.historicPrices");
                        float firstValue = ((ValueUnit) CollectionUtils.first(firstPrices)).value;
                        ArrayList lastPrices = car.historicPrices;
                        Intrinsics.checkNotNullExpressionValue(lastPrices, "car.historicPrices");
                        // Shows the drop from the first to the last historic price, e.g. first
                        // 20000 and last 18500 give "<currency> 1,500"; the result is negative if
                        // the price rose. Grouping follows the default locale.
                        priceText.setText(currencyLabel + " " + instance.format(Float.valueOf(firstValue - ((ValueUnit) CollectionUtils.last(lastPrices)).value)));
                    }
                    int size = car.historicPrices.size();
                    // X is the list index, not a date, so the points are evenly spaced in list
                    // order whatever time lies between them.
                    for (int index = 0; index < size; index++) {
                        arrayList.add(new ChartEntry(index, ((ValueUnit) car.historicPrices.get(index)).value));
                    }
                    ChartValueFormatter chartValueFormatter = new ChartValueFormatter(3, pricePresenter);
                    ChartControl chartControl2 = (LineChart) pricePresenter.K;
                    AxisConfig xAxis4 = null;
                    AxisConfig xAxis;
                    if (chartControl2 != null) {
                        xAxis = chartControl2.getXAxis();
                    } else {
                        xAxis = null;
                    }
                    if (xAxis != null) {
                        // Granularity 1 keeps the axis on whole indexes, so the formatter is only
                        // asked for labels at real data points.
                        xAxis.granularity = 1.0f;
                        xAxis.granularityEnabled = true;
                    }
                    if (xAxis != null) {
                        xAxis.valueFormatter = chartValueFormatter;
                    }
                    ChartWidget chartWidget = (LineChart) pricePresenter.K;
                    ChartComponent axisRight;
                    if (chartWidget != null) {
                        axisRight = chartWidget.getAxisRight();
                    } else {
                        axisRight = null;
                    }
                    if (axisRight != null) {
                        axisRight.enabled = false;
                    }
                    ChartWidget chartWidget2 = (LineChart) pricePresenter.K;
                    ChartComponent axisLeft;
                    if (chartWidget2 != null) {
                        axisLeft = chartWidget2.getAxisLeft();
                    } else {
                        axisLeft = null;
                    }
                    if (axisLeft != null) {
                        axisLeft.textColor = Color.parseColor("#677B94");
                    }
                    ChartControl chartControl3 = (LineChart) pricePresenter.K;
                    ChartComponent xAxis1;
                    if (chartControl3 != null) {
                        xAxis1 = chartControl3.getXAxis();
                    } else {
                        xAxis1 = null;
                    }
                    if (xAxis1 != null) {
                        xAxis1.textColor = Color.parseColor("#677B94");
                    }
                    ChartControl chartControl4 = (LineChart) pricePresenter.K;
                    ChartComponent xAxis2;
                    if (chartControl4 != null) {
                        xAxis2 = chartControl4.getXAxis();
                    } else {
                        xAxis2 = null;
                    }
                    if (xAxis2 != null) {
                        xAxis2.labelPadding = DensityUtils.dpToPixels(8.0f);
                    }
                    ChartControl chartControl5 = (LineChart) pricePresenter.K;
                    AxisConfig xAxis3;
                    if (chartControl5 != null) {
                        xAxis3 = chartControl5.getXAxis();
                    } else {
                        xAxis3 = null;
                    }
                    if (xAxis3 != null) {
                        xAxis3.axisLineColor = Color.parseColor("#ECEEF2");
                    }
                    ChartWidget chartWidget3 = (LineChart) pricePresenter.K;
                    AxisConfig axisLeft1;
                    if (chartWidget3 != null) {
                        axisLeft1 = chartWidget3.getAxisLeft();
                    } else {
                        axisLeft1 = null;
                    }
                    if (axisLeft1 != null) {
                        axisLeft1.axisLineColor = Color.parseColor("#ECEEF2");
                    }
                    ChartControl chartControl6 = (LineChart) pricePresenter.K;
                    if (chartControl6 != null) {
                        xAxis4 = chartControl6.getXAxis();
                    }
                    if (xAxis4 != null) {
                        xAxis4.gridColor = Color.parseColor("#ECEEF2");
                    }
                    LineDataSet lineDataSet = new LineDataSet("Price History", arrayList);
                    lineDataSet.setColor(Color.parseColor("#02234C"));
                    int parseColor = Color.parseColor("#02234C");
                    if (lineDataSet.colors == null) {
                        lineDataSet.colors = new ArrayList<>();
                    }
                    // The colour list is reset to a single entry, so every line segment gets the
                    // same colour.
                    lineDataSet.colors.clear();
                    lineDataSet.colors.add(Integer.valueOf(parseColor));
                    int parseColor2 = Color.parseColor("#02234C");
                    // This clears the data set's values list and adds a colour integer to it,
                    // leaving one entry.
                    ArrayList arrayList3 = lineDataSet.values;
                    arrayList3.clear();
                    arrayList3.add(Integer.valueOf(parseColor2));
                    lineDataSet.valueTextSize = DensityUtils.dpToPixels(7.0f);
                    LineData lineData = new LineData(lineDataSet);
                    ChartControl chartControl7 = (LineChart) pricePresenter.K;
                    if (chartControl7 != null) {
                        chartControl7.setData(lineData);
                    }
                    View lineChart2 = (LineChart) pricePresenter.K;
                    if (lineChart2 != null) {
                        lineChart2.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                    ChartWidget chartWidget4 = (LineChart) pricePresenter.K;
                    if (chartWidget4 != null) {
                        chartWidget4.setDoubleTapToZoomEnabled(true);
                    }
                    ChartWidget chartWidget5 = (LineChart) pricePresenter.K;
                    if (chartWidget5 != null) {
                        chartWidget5.setPinchZoom(true);
                    }
                    ChartDescription description = new ChartDescription();
                    description.text = "Today";
                    description.textColor = Color.parseColor("#02234C");
                    ChartControl chartControl8 = (LineChart) pricePresenter.K;
                    if (chartControl8 != null) {
                        chartControl8.setDescription(description);
                    }
                    View lineChart3 = (LineChart) pricePresenter.K;
                    if (lineChart3 != null) {
                        // Forces a redraw so the new data and styling show at once.
                        lineChart3.invalidate();
                    }
                }
                FendaTo fendaTo = activity.car;
                Intrinsics.checkNotNull(fendaTo);
                String fuelType = fendaTo.fuelType;
                DetailScreenBinding detailScreenBinding2 = activity.mainBinding;
                if (detailScreenBinding2 != null) {
                    TextView textView = detailScreenBinding2.value6;
                    // The literal text "null" is treated like a missing value and hides the label.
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
