/*
 * Read-only contract exposing chart data, a maximum highlight distance and visible count.
 */
package app.chart;

import chartdata.ChartData;

public interface ChartDataProvider {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
