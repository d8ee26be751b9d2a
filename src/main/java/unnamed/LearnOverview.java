/*
 * Holds a user's learning summary: total, today's and consecutive-day figures, counts of collected
 * and bought courses and cases, and per-day learning times. Accessors store and return values as
 * given, with no checks or derived values.
 */
package unnamed;

import java.util.List;

/**
 * Every int field defaults to 0 when the reply omits it, so zero cannot tell "missing" from
 * "none".
 */
public class LearnOverview {

    /**
     * 累计学习时长
     */
    private int totalDuration;

    /**
     * 连续学习day
     */
    private int continueDays;

    /**
     * 今日学习时长
     */
    private int todayDuration;

    /**
     * 收藏课程数
     */
    private int courseCollectCount;

    /**
     * 购买课程数
     */
    private int courseBuyCount;

    /**
     * 收藏案例数
     */
    private int caseCollectCount;

    /**
     * 购买案例数
     */
    private int caseBuyCount;

    /**
     * Per-day entries, null until set.
     */
    private List<LearnTime> dailyLearnTimes;

    public int getCaseBuyCount() {
        return caseBuyCount;
    }

    public int getCaseCollectCount() {
        return caseCollectCount;
    }

    /**
     * Returned as stored; no check ties it to the per-day list.
     */
    public int getContinueDays() {
        return continueDays;
    }

    public int getCourseBuyCount() {
        return courseBuyCount;
    }

    public int getCourseCollectCount() {
        return courseCollectCount;
    }

    /**
     * Returns the stored reference, so edits to the returned list change this object.
     */
    public List<LearnTime> getDailyLearnTimes() {
        return dailyLearnTimes;
    }

    /**
     * No unit conversion is applied here; the value reads the same as it was set.
     */
    public int getTodayDuration() {
        return todayDuration;
    }

    /**
     * Not recomputed from today's value or the daily list; it reads exactly as the server sent it.
     */
    public int getTotalDuration() {
        return totalDuration;
    }

    /**
     * Setters accept any int, including negative values, without validation.
     */
    public void setCaseBuyCount(int caseBuyCount) {
        this.caseBuyCount = caseBuyCount;
    }

    public void setCaseCollectCount(int caseCollectCount) {
        this.caseCollectCount = caseCollectCount;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public void setCourseBuyCount(int courseBuyCount) {
        this.courseBuyCount = courseBuyCount;
    }

    public void setCourseCollectCount(int courseCollectCount) {
        this.courseCollectCount = courseCollectCount;
    }

    public void setDailyLearnTimes(List<LearnTime> dailyLearnTimes) {
        this.dailyLearnTimes = dailyLearnTimes;
    }

    public void setTodayDuration(int todayDuration) {
        this.todayDuration = todayDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
