/*
 * Read-only styling contract for a chart data set of Entry points: line width and dash, value text
 * and formatter, colors, mode, circle colors.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;

public interface EntryDataSet extends EntryDataSetBase<Entry> {

  float getLineWidth();

  boolean isDashedLine();

  float getFormSize();

  boolean isDrawValues();

  float getValueTextSize();

  ValueFormatter getValueFormatter();

  int getColor();

  PushUtils.Mode getMode();

  int getCircleColorCount();

  int getCircleColor(int index);
}
