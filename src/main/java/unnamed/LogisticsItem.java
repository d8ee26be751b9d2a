package unnamed;

/**
 * 订单物流轨迹条目
 */
public class LogisticsItem extends TrackRecord {
}
