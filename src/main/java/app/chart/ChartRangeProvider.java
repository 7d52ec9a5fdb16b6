/*
 * Narrows getData to BarData and adds the lowest and highest visible x.
 */
package app.chart;

import chartdata.BarData;

public interface ChartRangeProvider extends ChartDataProvider {
    BarData getData();

    float getHighestVisibleX();

    float getLowestVisibleX();
}
