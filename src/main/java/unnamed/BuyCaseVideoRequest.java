package unnamed;

/**
 * 购买案例视频请求
 */
public class BuyCaseVideoRequest extends CaseInfo {
}
