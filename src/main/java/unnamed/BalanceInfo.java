/*
 * Plain holder for a balance display: the text to show, whether a top-up is required, and the
 * related course item, all set and read through accessors.
 */
package unnamed;

public class BalanceInfo {
    private String balanceText;
    private boolean needTopup;
    private CourseItem course;

    public String getBalanceText() {
        return balanceText;
    }

    public CourseItem getCourse() {
        return course;
    }

    public boolean isNeedTopup() {
        return needTopup;
    }

    public void setBalanceText(String balanceText) {
        this.balanceText = balanceText;
    }

    public void setCourse(CourseItem course) {
        this.course = course;
    }

    public void setNeedTopup(boolean needTopup) {
        this.needTopup = needTopup;
    }
}
