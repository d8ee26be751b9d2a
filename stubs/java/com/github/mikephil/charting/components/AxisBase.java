/*
 * Stand-in for MPAndroidChart's axis base (the library is not served by a registry): the label formatter,
 * grid lines and a fixed minimum and maximum; without them the range follows the data.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected ValueFormatter valueFormatter;
    protected boolean drawGridLines = true;
    protected boolean customAxisMin;
    protected boolean customAxisMax;
    protected float axisMinimum;
    protected float axisMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    /**
     * 坐标轴范围：设了最小、最大值就用它，否则取数据的范围
     */
    public float[] range(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        return new float[]{min, max};
    }
}
