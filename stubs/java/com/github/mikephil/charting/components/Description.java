// Stand-in for MPAndroidChart's Description (not served by Maven Central): the chart's caption.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    public String text = "Description Label";
}
