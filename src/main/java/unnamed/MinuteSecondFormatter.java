/*
 * Formats a duration in seconds as whole minutes when it is at least 60, otherwise as whole
 * seconds, each with a fixed unit suffix.
 */
package unnamed;

public final class MinuteSecondFormatter extends Formatter2 {
    @Override // unnamed.Formatter2
    public final String format(float value) {
        int minute = (int) (value / 60.0f);
        int second = (int) (value % 60.0f);
        if (minute > 0) {
            return minute + "\u5206";
        } else if (second > 0) {
            return second + "\u79d2";
        } else {
            // Values under one second, and negative values, land here because both parts truncate
            // toward zero.
            return "0\u5206";
        }
    }
}
