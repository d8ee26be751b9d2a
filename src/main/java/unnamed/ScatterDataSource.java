package unnamed;

/**
 * 提供散点图数据的视图
 */
public interface ScatterDataSource extends ChartView {
}
