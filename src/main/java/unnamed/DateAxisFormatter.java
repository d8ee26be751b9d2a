/*
 * Chart axis formatter that rounds an axis value to the nearest integer day index and looks up
 * that day's date string in the given map.
 */
package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Map;

/**
 * 学习时长曲线的横轴：第几天显示为那天的日期
 */
public final class DateAxisFormatter extends ValueFormatter {
    public final Map<Integer, String> dates;

    public DateAxisFormatter(Map<Integer, String> dates) {
        this.dates = dates;
    }

    @Override
    public String getFormattedValue(float value) {
        // Example: 2.6 rounds to 3 and shows dates.get(3); a day with no entry shows an empty
        // label instead of null.
        String date = dates.get(Integer.valueOf(Math.round(value)));
        return date == null ? "" : date;
    }
}
