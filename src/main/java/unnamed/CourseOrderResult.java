package unnamed;

/**
 * 确认课程订单结果
 */
public class CourseOrderResult extends BalanceInfo {
}
