/*
 * The defaults print the plain decimal, so minute 5 shows as "5", not "05"; implementers override
 * only what they need.
 */
package unnamed;

/**
 * 日期时间选择器的数值格式化：年、时、分（默认为数字本身）
 */
public interface Formatter {

    default String formatYear(int year) {
        return String.valueOf(year);
    }

    default String formatHour(int hour) {
        return String.valueOf(hour);
    }

    default String formatMinute(int minute) {
        return String.valueOf(minute);
    }
}
