package unnamed;

/**
 * 收藏案例视频请求
 */
public class CollectCaseVideoRequest {
}
