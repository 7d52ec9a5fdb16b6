/*
 * The charting library asks getAxisLabel for each axis value. Kind 3 reaches the price list
 * through target, and every other kind keeps the library's default text.
 */
package formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.gms.internal.ads.yq;

import java.util.ArrayList;

import search.FendaTo;
import search.ValueUnit;

/**
 * Axis labels of the app's charts; kind picks the chart. Kind 3 labels the price history by the
 * date of the price at that index (the x values are list indexes), and an index outside the list
 * gets no label.
 */
public final class ChartValueFormatter extends ValueFormatter {
    public final int kind;
    public final Object target;

    public ChartValueFormatter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        switch (this.kind) {
            case 3: {
                ArrayList prices = ((FendaTo) ((yq) this.target).c).historicPrices;
                // The cast drops the fraction toward zero: 2.9 gives index 2 and -0.5 gives 0. So
                // a value just left of the first point still gets the first label.
                int index = (int) value;
                // A missing history also gives empty labels.
                if (prices == null || index < 0 || index >= prices.size()) {
                    return "";
                }
                return ((ValueUnit) prices.get(index)).unit;
            }
            default:
                return super.getAxisLabel(value, axis);
        }
    }
}
