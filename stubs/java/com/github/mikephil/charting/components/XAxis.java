// Stand-in for MPAndroidChart's XAxis (not served by Maven Central).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
