/*
 * Description label settings for a chart: the text, right alignment, and a smaller 8-unit text
 * size converted to pixels in the constructor.
 */
package app.chart2;

import android.graphics.Paint;

import chartutils.DensityUtils;

public final class ChartDescription extends AxisConfig {

	public String description = "Description Label";

	public final Paint.Align alignment = Paint.Align.RIGHT;

	public ChartDescription()
	{
		super();
		textSize = DensityUtils.toPixels( 8f );
	}
}
