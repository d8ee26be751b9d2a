package unnamed;

/**
 * 我收藏的课程请求
 */
public class CollectionCourseRequest {

    private int offsetId;

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }
}
