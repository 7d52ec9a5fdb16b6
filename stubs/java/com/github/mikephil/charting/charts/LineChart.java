// Stand-in for MPAndroidChart's LineChart (not served by Maven Central): the smallest view that
// holds and shows its line data, with the axis labels and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data this stub draws nothing, unlike MPAndroidChart, which shows its no-data
        // text.
        if (data == null) {
            return;
        }
        // This stub maps points straight onto the view, x from zero to the largest x, with no
        // grid, legend or zoom, unlike MPAndroidChart's renderers and viewport.
        float textSize = 12 * getResources().getDisplayMetrics().density;
        float left = axisLeft.enabled ? 4 * textSize : textSize;
        float right = getWidth() - textSize;
        float top = textSize;
        float bottom = getHeight() - 2 * textSize;
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE, maxX = 0;
        for (LineDataSet set : data.dataSets) {
            for (Entry entry : set.entries) {
                min = Math.min(min, entry.y);
                max = Math.max(max, entry.y);
                maxX = Math.max(maxX, entry.x);
            }
        }
        if (min > max) {
            return;
        }
        float spanY = max == min ? 1 : max - min;
        float spanX = maxX == 0 ? 1 : maxX;
        paint.setTextSize(textSize);
        paint.setStrokeWidth(1);
        paint.setColor(xAxis.axisLineColor);
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setColor(axisLeft.axisLineColor);
        canvas.drawLine(left, top, left, bottom, paint);
        if (axisLeft.enabled) {
            paint.setColor(axisLeft.textColor);
            canvas.drawText(String.valueOf((int) max), 0, top + textSize / 2, paint);
            canvas.drawText(String.valueOf((int) min), 0, bottom, paint);
        }
        for (LineDataSet set : data.dataSets) {
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.entries.size(); i++) {
                Entry entry = set.entries.get(i);
                float x = left + (right - left) * entry.x / spanX;
                float y = bottom - (bottom - top) * (entry.y - min) / spanY;
                paint.setColor(set.colors.get(i % set.colors.size()));
                paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                canvas.drawCircle(x, y, 3 * getResources().getDisplayMetrics().density, paint);
                if (xAxis.enabled) {
                    String label = xAxis.valueFormatter != null ? xAxis.valueFormatter.getAxisLabel(entry.x, xAxis) : String.valueOf(entry.x);
                    paint.setColor(xAxis.textColor);
                    canvas.drawText(label, x - paint.measureText(label) / 2, bottom + textSize + xAxis.labelPadding / 2, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
        if (description.enabled && description.text != null) {
            paint.setColor(description.textColor);
            canvas.drawText(description.text, right - paint.measureText(description.text), getHeight() - 2, paint);
        }
    }
}
