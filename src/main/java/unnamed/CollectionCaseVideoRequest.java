package unnamed;

/**
 * 我收藏的案例视频请求
 */
public class CollectionCaseVideoRequest extends OffsetRequest {
}
