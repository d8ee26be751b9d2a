package unnamed;

/**
 * 我收藏的案例视频请求
 */
public class CollectionCaseVideoRequest {

    private int offsetId;

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }
}
