/*
 * Request body for submitting feedback, made of a numeric type and the content text.
 */
package unnamed;

/**
 * 提交反馈请求
 */
public class FeedbackRequest {
    private int type;

    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
