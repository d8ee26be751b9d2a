package unnamed;

/**
 * 提供K线图数据的视图
 */
public interface CandleDataSource extends ChartView {
}
