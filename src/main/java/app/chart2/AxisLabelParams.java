/*
 * Plain mutable holder for an axis label, its value bounds, digit count and precision.
 */
package app.chart2;

public final class AxisLabelParams {
    public String label;
    public float minimum, maximum;
    public int digits;
    public int precision;
}
