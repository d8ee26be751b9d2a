package unnamed;

/**
 * 我购买的案例视频请求
 */
public class CaseVideoPageRequest {

    private int offsetId;

    public void setOffsetId(int offsetId) {
        this.offsetId = offsetId;
    }
}
