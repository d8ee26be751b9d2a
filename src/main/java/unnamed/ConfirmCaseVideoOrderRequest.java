package unnamed;

/**
 * 确认案例视频订单请求
 */
public class ConfirmCaseVideoOrderRequest extends CaseInfo {
}
