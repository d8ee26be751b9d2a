/*
 * Interface for views that expose line chart data and its Y range.
 */
package unnamed;

/**
 * 提供图表数据的视图
 */
public interface ChartView {

    float getYChartMax();

    float getYChartMin();

    LineData getLineData();
}
