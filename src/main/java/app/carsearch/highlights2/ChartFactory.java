/*
 * Creates or refreshes a line chart of price data, with a selector fixed at construction choosing
 * the job. With selector 0 the argument is a Context, and a new LineChart is built and returned.
 * It gets starting field values, interaction settings, data, configuration, a marker and a
 * selection listener. With any other selector the argument is an existing LineChart, which only
 * gets the captured data and configuration again, and the call returns Unit. Both paths read the
 * same three captured values and apply them through setChartData followed by configureChart.
 */
package app.carsearch.highlights2;

import jvminternal.Intrinsics;
import jvminternal.Lambda;
import jvminternal.ValueHolder;

import chartformat.ChartValueFormatter;

import chartutils.MPPointD;
import chartutils.ViewPortHandler;

import function.UnaryFunction;

import listeners.ChartSelectionListener;

import model.ValueRange;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

import charts.HighlightsCharts;

import core.Unit;

public final class ChartFactory extends Lambda implements UnaryFunction {
    /**
     * Chooses the behavior of invoke: 0 builds a chart from a Context, and any other value updates
     * a chart passed in.
     */
    public final int switching_field;
    public final ArrayList $chartData;
    public final String $label;
    public final ValueRange $pricing;

    public ChartFactory(ArrayList list, String str, ValueRange valueRange, int i) {
        this.switching_field = i;
        this.$chartData = list;
        this.$label = str;
        this.$pricing = valueRange;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        if (i != 0) {
            // A non-zero selector expects a LineChart; any other argument type fails the cast with
            // ClassCastException.
            LineChart it = (LineChart) obj;
            Intrinsics.checkNotNullParameter(it, "it");
            HighlightsCharts.setChartData(it, this.$chartData);
            // Data is set before configuration, the same order the build path uses below.
            HighlightsCharts.configureChart(it, this.$pricing, this.$label);
        } else {
            Context context = (Context) obj;
            Intrinsics.checkNotNullParameter(context, "context");
            LineChart lineChart = new LineChart(context);
            // The direct field writes from here down to the float array give the new chart its
            // starting values before any setter, data or configuration call below touches it.
            lineChart.a_2 = false;
            lineChart.b = null;
            lineChart.c = true;
            lineChart.d = true;
            lineChart.e = 0.9f;
            lineChart.f = new ChartValueFormatter(0);
            lineChart.J = true;
            lineChart.O = "No chart data available.";
            lineChart.S = new ViewPortHandler();
            lineChart.U = 0.0f;
            lineChart.V = 0.0f;
            lineChart.W = 0.0f;
            lineChart.a0 = 0.0f;
            lineChart.b0 = false;
            lineChart.d0 = 0.0f;
            lineChart.e0 = true;
            lineChart.g0 = new ArrayList();
            lineChart.h0 = false;
            lineChart.h();
            lineChart.i0 = 100;
            lineChart.j0 = false;
            lineChart.k0 = false;
            lineChart.l0 = true;
            lineChart.m0 = true;
            lineChart.n0 = true;
            lineChart.o0 = true;
            lineChart.p0 = true;
            lineChart.q0 = true;
            lineChart.t0 = false;
            lineChart.u0 = false;
            lineChart.v0 = false;
            lineChart.w0 = 15.0f;
            lineChart.x0 = false;
            lineChart.F0 = 0L;
            lineChart.G0 = 0L;
            lineChart.H0 = new RectF();
            lineChart.I0 = new Matrix();
            new Matrix();
            lineChart.J0 = MPPointD.getInstance(0.0d, 0.0d);
            lineChart.K0 = MPPointD.getInstance(0.0d, 0.0d);
            lineChart.L0 = new float[2];
            lineChart.getDescription().a = false;
            // Touch, drag, scaling and pinch zoom are switched on and the grid background off
            // through the chart's public setters.
            lineChart.setTouchEnabled(true);
            lineChart.setDrawGridBackground(false);
            lineChart.setDragEnabled(true);
            lineChart.setScaleEnabled(true);
            lineChart.setPinchZoom(true);
            lineChart.getLegend().a = false;
            ArrayList list = this.$chartData;
            String str = this.$label;
            HighlightsCharts.setChartData(lineChart, list);
            HighlightsCharts.configureChart(lineChart, this.$pricing, str);
            // The marker takes the chart's own context rather than the factory argument; the
            // not-null check fails at once if the view returns none.
            Context context2 = lineChart.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "chart.context");
            // The marker receives the same label string that configureChart was given.
            lineChart.setMarker(new HighlightMarker(lineChart, context2, str));
            ValueHolder valueHolder = new ValueHolder();
            // Each built chart gets its own new ValueHolder, so charts from separate calls never
            // share one; the listener also keeps the factory context.
            lineChart.setOnChartValueSelectedListener(new ChartSelectionListener(valueHolder, 4, context));
            // The build path returns the new view; the update path falls through and returns Unit.
            return lineChart;
        }
        return Unit.INSTANCE;
    }
}
