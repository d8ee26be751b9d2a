package unnamed;

/**
 * 我购买的案例视频请求
 */
public class CaseVideoPageRequest extends OffsetRequest {
}
