/*
 * Lesson record with a read-only id, name, duration text and trial and viewable flags.
 * playStartTime is the only field with a setter, so it is the one value callers can change after
 * the object is built.
 */
package unnamed;

/**
 * 课时
 */
public class Lesson {

    private int id;
    private String name;
    private String durationText;
    private boolean trial;
    private boolean viewable;
    private long playStartTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDurationText() {
        return durationText;
    }

    public boolean isTrial() {
        return trial;
    }

    public boolean isViewable() {
        return viewable;
    }

    public long getPlayStartTime() {
        return playStartTime;
    }

    public void setPlayStartTime(long playStartTime) {
        this.playStartTime = playStartTime;
    }
}
