package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Base class holding an axis' value range, label entries and label formatter.
 */
public abstract class AxisRendererBase2 extends ChartComponent {

	public int labelCount;
	/**
	 * the formatter used to customly format the entries
	 */
	public LabelFormatter valueFormatter;
	public float[] entries = new float[0];
	public int entryCount;
	public boolean drawLabels = false;

	public boolean enabled = true;
	public float minOffset = 0.0f;
	public float maxOffset = 0.0f;
	public boolean customMinSet = false;
	public boolean customMaxSet = false;

	/**
	 * maximum axis values
	 */
	public float axisMax = 0f;

	/**
	 * minimum axis values
	 */
	public float axisMin = 0f;

	/**
	 * The total range of values this axis covers.
	 */
	public float axisRange = 0f;

	public final ArrayList limitLines;

	public AxisRendererBase2() {
		textSize = MathUtils.convertDpToPixel(10f);
		xOffset = MathUtils.convertDpToPixel(5f);
		yOffset = MathUtils.convertDpToPixel(5f);
		this.limitLines =  new ArrayList<>();
	}

	/**
	 * Computes the axis values.
	 *
	 * @param min the minimum value in the data object for this axis
	 * @param max the maximum value in the data object for this axis
	 */
	public void computeAxisRange(float min, float max) {

		float minimum = customMinSet ? axisMin : min - minOffset;
		float maximum = customMaxSet ? axisMax : max + maxOffset;
		float range = Math.abs(maximum - minimum);

		// in case all values are equal
		if (range == 0f) {
			maximum = maximum + 1f;
			minimum = minimum - 1f;
		}

		this.axisMin = minimum;
		this.axisMax = maximum;

		// calculate the range
		this.axisRange = Math.abs(maximum - minimum);
	}


	/**
	 * Returns the longest formatted label in the array of entries.
	 */
	public final String getLongestLabel() {
		String longest = "";

		for (int i = 0; i < entries.length; i++) {
			String text = getFormattedLabel(i);

			if (text != null && longest.length() < text.length())
				longest = text;
		}

		return longest;
	}

	/**
	 * Returns the formattedLabel that is set for the index at the given position
	 * in the entries-array.
	 *
	 * @param index the desired index in the given entries array
	 */
	public final String getFormattedLabel(final int index) {

		if (index < 0 || index >= entries.length)
			return "";
		else
			return getValueFormatter().format(entries[index]);
	}

	/**
	 * Returns the custom formatter, or creates a decimal formatter with labelCount fraction digits.
	 */
	public final LabelFormatter getValueFormatter() {

		if (this.valueFormatter != null && (!(this.valueFormatter instanceof DecimalLabelFormatter) || ((DecimalLabelFormatter) this.valueFormatter).digits == labelCount)) {
			return valueFormatter;
		}
		int digits = labelCount;

		DecimalLabelFormatter formatter = new DecimalLabelFormatter();
		formatter.digits = digits;

		StringBuffer b = new StringBuffer();
		for (int i = 0; i < digits; i++) {
			if (i == 0)
				b.append(".");

			b.append("0");
		}

		String format = "###,###,###,##0" + b.toString();
		formatter.decimalFormat = new DecimalFormat(format);
		valueFormatter = formatter;
		return valueFormatter;
	}
}
