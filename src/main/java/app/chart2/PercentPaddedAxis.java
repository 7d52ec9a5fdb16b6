/*
 * Value axis that pads its data range by a percentage at each end and reports how wide its labels
 * need to be. setRange first widens a flat range, then extends each end by its padding percent
 * unless a custom bound is set. getRequiredWidth measures the longest formatted label with the
 * given Paint and caps the result by maxPadding.
 */
package app.chart2;

import android.graphics.Paint;
import android.util.DisplayMetrics;

import chartutils.DensityUtils;

public final class PercentPaddedAxis extends AxisXConfig {
    public final boolean drawMinimum;
    public final boolean drawMaximum;
    public final float topPadding;
    public final float bottomPadding;
    public final int labelTextCount;
    public final float maxPadding;
    public final int axisIndex;

    public PercentPaddedAxis(int axisIndex) {
        drawMinimum = true;
        drawMaximum = true;
        topPadding = 10;
        bottomPadding = 10;
        labelTextCount = 1;
        maxPadding = Float.POSITIVE_INFINITY;
        this.axisIndex = axisIndex;
        yOffset = 0;
    }

    @Override
    public final void setRange( float min, float max )
    {
        if (Math.abs(max - min) == 0.0f)
        {
            max += 1.0f;
            min -= 1.0f;
        }

        // Padding is a percentage of the unpadded span. For example, min 0 and max 50 give a span
        // of 50, so 10% on each side makes the range -5..55.
        float cumulativeRange = Math.abs(max - min);
        // A custom bound is kept exactly as stored, and no padding is applied to that end.
        if (customMinimum)
            min = minValue;
        else
            min -= cumulativeRange / 100.0f * bottomPadding;
        minValue = min;

        if (customMaximum)
            max = maxValue;
        else
            max += cumulativeRange / 100.0f * topPadding;
        maxValue = max;

        range = Math.abs(min - max);
    }

    public final float getRequiredWidth( Paint mAxisLabelPaint )
    {
        mAxisLabelPaint.setTextSize( textSize );
        String longest = getLongestLabel();
        DisplayMetrics metrics = DensityUtils.metrics;
        // The measured width is truncated to whole pixels before the two xOffset margins are
        // added.
        float width = (int) mAxisLabelPaint.measureText( longest );
        float labelWidthWithOffset = xOffset * 2f + width;
		float personalMax = maxPadding;
		// maxPadding is in density units and is converted to pixels only when it is finite and
		// positive; the default of infinity leaves the width uncapped.
		if (personalMax > 0 && personalMax != Float.POSITIVE_INFINITY)
			personalMax = DensityUtils.toPixels( personalMax );

        // A non-positive cap is ignored, and the result is clamped so it is never negative.
        return Math.max( 0f, Math.min( labelWidthWithOffset, !(personalMax > 0.0) ? labelWidthWithOffset : personalMax ) );
    }
}
