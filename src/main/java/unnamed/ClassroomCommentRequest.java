/*
 * Carries a new comment's scene, target business id, star rating and text. Fields have setters
 * only and stay 0 or null until they are set.
 */
package unnamed;

/**
 * 发表评论请求
 */
public class ClassroomCommentRequest {

    private int scene;
    private int businessId;
    private int starValue;
    private String content;

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setStarValue(int starValue) {
        this.starValue = starValue;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
