package ui.segmented;

// Attribute ids read by the segmented group.
public abstract class SegmentedAttrs {
	/**
	 * Kept in this order, since readers take attribute values by position in this array.
	 */
	public static final int[] ids = {2130969667, 2130969668, 2130969669, 2130969670};
}
