/*
 * getRadiiFor picks one of six eight-value arrays from the child's position and the group's
 * orientation. Each array holds x and y radii for top-left, top-right, bottom-right and
 * bottom-left in turn, as leftRadii shows by rounding only the two left corners. The returned
 * array is the field itself, so a caller that writes into it changes it for every later child.
 */
package ui.segmented;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Holds precomputed corner radii arrays for each child position within a
 * {@link SegmentedGroup}, together with a small cache that avoids recomputing
 * the selected array when the child count and index have not changed since the
 * last query.
 */
public final class SegmentedCornerRadii {
	public final float[] leftRadii;
	public final float[] rightRadii;
	public final float[] innerRadii;
	public final float[] singleRadii;
	public final float[] topRadii;
	public final float[] bottomRadii;

	public final SegmentedGroup group;
	public int lastChildCount;
	public int lastIndex;
	public float[] radii;

	public SegmentedCornerRadii(SegmentedGroup group, float cornerRadius) {
		this.group = group;
		// Square corners use 0.1 dp rather than 0, converted to pixels with the display density.
		float notRounded = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, group.getResources().getDisplayMetrics());
		// A child count is never -1, so the first call always selects an array.
		this.lastChildCount = -1;
		this.lastIndex = -1;
		this.leftRadii = new float[]{cornerRadius, cornerRadius, notRounded, notRounded, notRounded, notRounded, cornerRadius, cornerRadius};
		this.rightRadii = new float[]{notRounded, notRounded, cornerRadius, cornerRadius, cornerRadius, cornerRadius, notRounded, notRounded};
		this.innerRadii = new float[]{notRounded, notRounded, notRounded, notRounded, notRounded, notRounded, notRounded, notRounded};
		this.singleRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
		this.topRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, notRounded, notRounded, notRounded, notRounded};
		this.bottomRadii = new float[]{notRounded, notRounded, notRounded, notRounded, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
	}

	public final float[] getRadiiFor(View child) {
		SegmentedGroup group = this.group;
		int childCount = group.getChildCount();
		int index = group.indexOfChild(child);
		// Orientation is read only when the count or index changes, so the cached choice reflects
		// the orientation at that moment.
		if (lastChildCount != childCount || lastIndex != index) {
			lastChildCount = childCount;
			lastIndex = index;
			// With three horizontal children, for example, index 0 gets leftRadii, index 2 gets
			// rightRadii and index 1 gets innerRadii; a lone child gets singleRadii.
			if (childCount == 1) {
				radii = singleRadii;
			} else if (index == 0) {
				radii = (group.getOrientation() == LinearLayout.HORIZONTAL) ? leftRadii : topRadii;
			} else if (index == childCount - 1) {
				radii = (group.getOrientation() == LinearLayout.HORIZONTAL) ? rightRadii : bottomRadii;
			} else {
				// A view outside the group (index -1) among two or more children also lands here.
				radii = innerRadii;
			}
		}
		return radii;
	}
}
