package unnamed;

/**
 * 待上报的一条统计事件
 */
public class StatRecord extends StatEvent {
}
