/*
 * Axis configuration that keeps the axis value range and formats label values. setRange sets
 * minValue, maxValue and range from data bounds, unless the custom minimum or maximum flags are
 * set. getLongestLabel runs every entry through getFormatter. getFormatter creates a
 * DecimalValueFormatter when none is set, and rebuilds it whenever its digit count no longer
 * matches decimalPlaces. PercentPaddedAxis overrides setRange to add percentage padding.
 */
package app.chart2;

import android.graphics.Color;

import java.text.DecimalFormat;
import java.util.ArrayList;

import chartformat.DecimalValueFormatter;
import chartformat.ValueFormatter;
import chartutils.DensityUtils;

public abstract class AxisXConfig extends AxisConfig {

	public boolean customLabels = false;

	/**
	 * minimum axis value
	 */
	public float minValue = 0.0f;
	/**
	 * maximum axis value
	 */
	public float maxValue = 0.0f;

	/**
	 * total range of axis
	 */
	public float range = 0.0f;
	public final boolean	drawAxisLine = true;
	public final boolean	drawGridLines = true;
	public final boolean drawLabelsOutside = true;
	public final boolean enabled2 = true;
	/**
	 * Is min value custom set?
	 */
	public boolean customMinimum = false;
	/**
	 * Is max value custom set?
	 */
	public boolean customMaximum = false;
	public int labelColor = Color.GRAY;
	public int axisColor = Color.GRAY;

	/**
	 * values the axis labels are formatted from
	 */
	public float[] entries = new float[] {};

	public final float labelHeight	= (float) 1;
	public final float labelWidth = (float) 1;

    /**
     * the number of decimal digits if a custom format isn't set
     */
	public int decimalPlaces;
    public ValueFormatter valueFormatter;

	public final int maxLabelCount = 6;

	public int labelCount;

	public float granularity = 1.0f;

	public final ArrayList limitLines;

	/**
	 * The constructor converts the offsets to pixels, replacing the raw 5f defaults that
	 * AxisConfig sets.
	 */
	public AxisXConfig()
	{
		super();
		// default axis labels
		textSize = DensityUtils.toPixels( 10f );
		// default axis offset
		xOffset = DensityUtils.toPixels( 5f );
		yOffset = DensityUtils.toPixels( 5f );
		limitLines = new ArrayList<>();
	}

	public void setRange(float min, float max)
	{
		// A custom bound replaces the value passed in with the stored minValue or maxValue.
		if (customMinimum)
			min = minValue;
		else
			min -= 0f;

		if (customMaximum)
			max = maxValue;
		else
			max += 0f;

		// A zero-width range is widened by one on each side, so range is not zero; for example,
		// min = max = 4 becomes 3..5 with range 2.
		if (Math.abs(max - min) == 0f)
		{
			max += 1f;
			min -= 1f;
		}

		minValue = min;
		maxValue = max;
		range = Math.abs(max - min);
	}

    /**
     * the longest formatted label calculated
     */
    public final String getLongestLabel()
    {
        String longest = "";
		// Returns the empty string when entries is empty, and null formatter results are skipped.
		for (int i = 0; i < entries.length; i++)
		{
			String text = (i >= 0 && i < entries.length) ? getFormatter().format(entries[i], this) : "";
			// Only a strictly longer text replaces the current one, so the first label of the
			// maximum length wins.
			if (text != null && longest.length() < text.length()) {
				longest = text;
			}
		}
        return longest;
    }

    public final ValueFormatter getFormatter()
    {
        // A custom formatter that is not a DecimalValueFormatter is kept as is; a decimal one is
        // rebuilt only when decimalPlaces has changed.
        if ( valueFormatter == null || ( valueFormatter instanceof DecimalValueFormatter &&  ((DecimalValueFormatter) valueFormatter).decimalDigits != decimalPlaces ) )
        {
            int digits = decimalPlaces;
            DecimalValueFormatter formatter = new DecimalValueFormatter();
            formatter.decimalDigits = digits;
            StringBuffer buffer = new StringBuffer();
            // Builds the fraction part of the pattern: decimalPlaces 2 gives ".00" and the pattern
            // "###,###,###,##0.00", while 0 adds no decimal point.
            for (int i = 0; i < digits; i++)
            {
                if (i == 0)
                    buffer.append(".");
                buffer.append("0");
            }
            formatter.decimalFormat = new DecimalFormat( "###,###,###,##0" + buffer.toString() );
            valueFormatter = formatter;
        }
        return valueFormatter;
    }
}
