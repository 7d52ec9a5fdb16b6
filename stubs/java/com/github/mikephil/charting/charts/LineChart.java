// Stand-in for MPAndroidChart's LineChart (not served by Maven Central): only the view that a
// layout inflates and a binding looks up.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
