package unnamed;

/**
 * 提供气泡图数据的视图
 */
public interface BubbleDataSource extends ChartView {
}
