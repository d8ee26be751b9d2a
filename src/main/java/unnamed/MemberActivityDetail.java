/*
 * Activity detail extended with a web address and a flag telling whether the member activity has
 * ended, both read-only.
 */
package unnamed;

/**
 * 会员活动详情
 */
public class MemberActivityDetail extends ActivityDetail {

    private String activityUrl;
    private boolean over;

    public String getActivityUrl() {
        return activityUrl;
    }

    public boolean isOver() {
        return over;
    }
}
