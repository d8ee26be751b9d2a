/*
 * Carries a reply's scene, the comment it belongs to, the reply it answers, and its text. Fields
 * are write-only through setters and default to 0 or null.
 */
package unnamed;

/**
 * 回复评论请求
 */
public class ClassroomReplyRequest {

    private int scene;
    private int commentId;
    private int replyId;
    private String content;

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
