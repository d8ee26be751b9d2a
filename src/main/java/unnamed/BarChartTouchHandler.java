/*
 * Turns a touch point on a bar chart into a highlight. The inherited highlighter picks a candidate
 * first. The candidate is kept as-is for a non-stacked data set. For a stacked set it is kept only
 * if an entry lies at the touched chart values, and distance to bars is measured along x only.
 */
package unnamed;

import com.github.mikephil.charting.charts.BarLineChartBase;

public class BarChartTouchHandler extends ChartHighlighter<BarDataProvider>
{
    public BarChartTouchHandler(BarLineChartBase barLineChart) {
        super(barLineChart);
    }
    
    @Override
    public final BarData getChartData() {
        return ((BarDataProvider)this.chart).getBarData();
    }
    
    @Override
    public Highlight getHighlightByTouchPoint(final float x, final float y) {
        final Highlight highlight = super.getHighlightByTouchPoint(x, y);
        if (highlight != null) {
            // Converts the screen touch into chart values using the left-axis transformer, for the
            // stacked-set lookup below.
            final ScreenPoint point = this.chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
            final BarDataSet dataSet = ((BarDataProvider)this.chart).getBarData().getDataSetByIndex(highlight.dataSetIndex);
            if (!dataSet.isStacked()) {
                ScreenPoint.recycle(point);
                return highlight;
            }
            // a stacked set keeps the highlight only when an entry lies under the touch point
            if (dataSet.getEntryForXValue((float)point.x, (float)point.y) != null) {
                return highlight;
            }
        }
        return null;
    }
    
    @Override
    public float getXDistance(final float x1, final float y1, final float x2, final float y2) {
        // Vertical offset is ignored, so the nearest bar is chosen by horizontal offset alone; for
        // example, points (3, 5) and (1, 90) are 2 apart.
        return Math.abs(x1 - x2);
    }
}
