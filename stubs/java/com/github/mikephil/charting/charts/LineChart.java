/*
 * Stand-in for MPAndroidChart's line chart (the library is not served by a registry; a renderer is not
 * rebuilt): keeps the axes, legend, description and data the app sets, and draws only a plain polyline
 * of each data set (or the no-data text). Dragging, scaling and animation are not rebuilt.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private LineData data;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    /**
     * The argument is ignored here, while the library draws a border around the chart area when
     * this is on.
     */
    public void setDrawBorders(boolean enabled) {
    }

    /**
     * The argument is ignored here, while the library fills a grid background when this is on.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * 动画不重建：直接重画
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * getResources().getDisplayMetrics().density);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getValues();
            YAxis axis = set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
            float[] range = axis.range(set.getYMin(), set.getYMax());
            float span = range[1] - range[0] == 0 ? 1 : range[1] - range[0];
            // Points are spaced evenly by index across the full width and their x values are not
            // used. The library places each point by its x value and also draws axes, labels,
            // legend and description, none of which this view draws.
            float stepX = entries.size() > 1 ? getWidth() / (float) (entries.size() - 1) : 0;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            for (int i = 1; i < entries.size(); i++) {
                float y0 = getHeight() * (1 - (entries.get(i - 1).getY() - range[0]) / span);
                float y1 = getHeight() * (1 - (entries.get(i).getY() - range[0]) / span);
                canvas.drawLine((i - 1) * stepX, y0, i * stepX, y1, paint);
            }
        }
    }
}
