package unnamed;

/**
 * 确认案例视频订单结果
 */
public class CaseVideoOrderResult extends TopupStatus {
}
