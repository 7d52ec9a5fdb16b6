// Stand-in for MPAndroidChart's LineDataSet (not served by Maven Central): the points of one line
// and how they are drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {
    public final String label;
    public final List<Entry> entries;
    public ArrayList<Integer> colors = new ArrayList<>();
    public ArrayList<Integer> valueColors = new ArrayList<>();
    public float valueTextSize = 17.0f;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
        valueColors.add(0xFF000000);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }
}
