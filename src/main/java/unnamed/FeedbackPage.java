/*
 * A mutable holder for one page of feedback results: the Feedback list, whether more pages remain,
 * and a NoticeBadgeState notification. Each has a plain getter and setter.
 */
package unnamed;

import java.util.List;

public class FeedbackPage {
    private List<Feedback> feedbacks;
    /**
     * Stays false until it is set, so a new page reports that more data may exist.
     */
    private boolean noMoreData;
    private NoticeBadgeState notification;

    public List<Feedback> getFeedbacks() {
        return this.feedbacks;
    }

    public NoticeBadgeState getNotification() {
        return this.notification;
    }

    public boolean isNoMoreData() {
        return this.noMoreData;
    }

    public void setFeedbacks(List<Feedback> list) {
        this.feedbacks = list;
    }

    public void setNoMoreData(boolean z) {
        this.noMoreData = z;
    }

    public void setNotification(NoticeBadgeState noticeBadgeState) {
        this.notification = noticeBadgeState;
    }
}
