package unnamed;

/**
 * 组合图表的数据
 */
public class CombinedChartData {
}
