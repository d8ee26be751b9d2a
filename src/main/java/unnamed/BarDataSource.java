package unnamed;

/**
 * 提供柱状图数据的视图
 */
public interface BarDataSource extends ChartView {
}
