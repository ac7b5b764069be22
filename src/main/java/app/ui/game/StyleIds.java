/*
 * Holds constant arrays of attribute IDs, one array per styled view.
 */
package app.ui.game;

/**
 * Helper class for style resource IDs.
 */
public final class StyleIds {
	public static final int[] comparisonPointsViewAttrIds =
			new int[]{ 2130903281, 2130903284 };
	public static final int[] outlineTextViewAttrIds =
			new int[]{ 2130903410, 2130903412 };
	/**
	 * Mixes platform text and shadow attributes with two app-defined IDs; each entry's position in
	 * the array is its index, so reordering shifts every later entry.
	 */
	public static final int[] textViewWithOutlineAttrIds = new int[]{ android.R.attr.textColor,
			android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
			android.R.attr.shadowRadius, 2130903110, 2130903411 };
	public static final int[] shadowAttrIds = new int[]{ 2130903101 };
}
