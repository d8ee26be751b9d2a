package unnamed;

import com.github.mikephil.charting.charts.Chart;

public final class ChartHolder
{
    public Chart.a listener;
}
