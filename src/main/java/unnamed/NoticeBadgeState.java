/*
 * Serializable state for two notice badges, user notifications and feedback, plus a push time and
 * a latest access time. A new instance builds both badges with a true flag and sets both times to
 * the current clock.
 */
package unnamed;

import java.io.Serializable;

// 通知角标
public class NoticeBadgeState implements Serializable {

    /**
     * Fixed so serialized badge state keeps matching this class.
     */
    private static final long serialVersionUID = 3020467915894223288L;

    private NoticeStatus userNoticeBadge;

    private NoticeStatus feedbackBadge;

    private long pushTime;

    private long latestAccessTime;

    public NoticeBadgeState() {
        this.userNoticeBadge = new NoticeStatus(NoticeCategory.USER_NOTIFICATION.getValue(), true);
        this.feedbackBadge = new NoticeStatus(NoticeCategory.FEEDBACK.getValue(), true);

        // Two separate clock reads, so the two times may differ by a millisecond or more.
        this.pushTime = System.currentTimeMillis();
        this.latestAccessTime = System.currentTimeMillis();
    }

    public NoticeStatus getFeedbackBadge() {
        return feedbackBadge;
    }

    public long getLatestAccessTime() {
        return latestAccessTime;
    }

    public long getPushTime() {
        return pushTime;
    }

    public NoticeStatus getUserNoticeBadge() {
        return userNoticeBadge;
    }

    public void setFeedbackBadge(NoticeStatus feedbackBadge) {
        this.feedbackBadge = feedbackBadge;
    }

    public void setLatestAccessTime(long latestAccessTime) {
        this.latestAccessTime = latestAccessTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public void setUserNoticeBadge(NoticeStatus userNoticeBadge) {
        this.userNoticeBadge = userNoticeBadge;
    }
}
