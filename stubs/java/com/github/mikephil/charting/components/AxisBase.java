// Stand-in for MPAndroidChart's AxisBase (not served by Maven Central): the axis settings the
// built code writes, as fields.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float granularity = 1.0f;
    public boolean granularityEnabled;
    public ValueFormatter valueFormatter;
    public int axisLineColor = 0xFF808080;
    public int gridColor = 0xFFD3D3D3;
}
