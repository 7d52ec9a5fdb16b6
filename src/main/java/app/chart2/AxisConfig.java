/*
 * Shared base settings for chart axis-like elements: an enabled flag, x/y offsets, a text size
 * converted to pixels, and a text color.
 */
package app.chart2;

import android.graphics.Color;

import chartutils.DensityUtils;

public abstract class AxisConfig {

	public boolean	enabled		= true;

	public float xOffset = 5f;
	public float yOffset = 5f;

	public float textSize = DensityUtils.toPixels( 10f );
	/**
	 * color of label text
	 */
	public int textColor = Color.BLACK;

}
