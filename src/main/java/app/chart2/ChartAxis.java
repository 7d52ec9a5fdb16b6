/*
 * AxisXConfig variant that adds integer start and end positions for the axis.
 */
package app.chart2;

public final class ChartAxis extends AxisXConfig {
        public int axisStart, axisEnd;
    }
