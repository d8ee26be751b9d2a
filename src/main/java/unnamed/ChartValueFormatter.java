/*
 * Chart formatter that casts each value to a long, e.g. 90.7 becomes 90, and shows it as a
 * duration.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 学习时长曲线上的数值：秒数显示为时长
 */
public final class ChartValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return RepairHelper.getDurationBreakdown((long) value);
    }
}
