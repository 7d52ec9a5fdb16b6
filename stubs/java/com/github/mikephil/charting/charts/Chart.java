// Stand-in for MPAndroidChart's Chart (not served by Maven Central): a view holding its data, its
// x axis and its description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;

public abstract class Chart<T> extends View {
    protected T data;
    protected final XAxis xAxis = new XAxis();
    protected Description description = new Description();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public T getData() {
        return data;
    }

    /**
     * This stub only stores the data and redraws, unlike MPAndroidChart, which also runs
     * notifyDataSetChanged to recompute ranges and offsets.
     */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }
}
