/*
 * Extends the range contract with an accessor that returns the chart's LineData.
 */
package app.chart;

import chartdata.LineData;

public interface LineChartDataProvider extends ChartRangeProvider {
    LineData getLineData();
}
