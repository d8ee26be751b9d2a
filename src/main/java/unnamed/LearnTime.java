/*
 * Learning duration for one day, paired with that day's date text.
 */
package unnamed;

/**
 * 每日学习时长
 */
public class LearnTime {

    private String dateText;
    private int duration;

    public String getDateText() {
        return dateText;
    }

    public int getDuration() {
        return duration;
    }
}
