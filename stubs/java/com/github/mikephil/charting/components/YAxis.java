// Stand-in for MPAndroidChart's YAxis (not served by Maven Central).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
