/*
 * Chart view contract that also serves bar, bubble, candle and scatter data and exposes the
 * combined data.
 */
package unnamed;

public interface CombinedDataProvider extends ChartView, BarDataSource, BubbleDataSource, CandleDataSource, ScatterDataSource {
    CombinedChartData getCombinedData();
}
