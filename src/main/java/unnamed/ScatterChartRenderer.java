/*
 * Renders a scatter chart's value labels and highlights on a Canvas. drawValues turns each
 * eligible data set's entries in the current x bounds into pixel points and draws the formatted y
 * values above them. drawHighlighted maps each highlighted entry to pixels and draws its highlight
 * lines. drawData only logs for visible sets, since no shape renderer draws them. All data comes
 * from the provider given at construction, which is also cast to BarLineChartBase for transformers
 * and the value-drawing check.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public final class ScatterChartRenderer extends LineScatterCandleRadarRenderer {
    /**
     * Source of the scatter data. It must also be a BarLineChartBase for drawValues and
     * drawHighlighted.
     */
    public final ScatterDataProvider chart;

    public ScatterChartRenderer(ScatterDataProvider dataProvider, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);

        chart = dataProvider;
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawValues(Canvas canvas) {
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
        ScatterDataProvider dataProvider = chart;

        // The provider is cast here, so a provider that is not a BarLineChartBase throws
        // ClassCastException.
        if (isDrawingValuesAllowed((BarLineChartBase) dataProvider)) {

            ScatterData scatterData = dataProvider.getScatterData();

            for (int setIndex = 0; setIndex < dataProvider.getScatterData().getDataSetCount(); setIndex++) {

                IScatterDataSet dataSet = (IScatterDataSet) scatterData.dataSets.get(setIndex);

                // Skips sets whose values should not be drawn and sets with no entries.
                if (!BarLineScatterCandleBubbleRenderer.shouldDrawValues(dataSet) || dataSet.getEntryCount() < 1) {
                    continue;
                }

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                // xBounds is a shared field reused for every set. set recomputes its min and max
                // for the current set.
                BarLineScatterCandleBubbleRenderer.XBounds bounds = this.xBounds;
                bounds.set(dataProvider, dataSet);

                // Taken from the MPPointF pool and returned with recycleInstance once the set is
                // finished.
                MPPointF valueOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                valueOffset.x = Utils.convertDpToPixel(valueOffset.x);
                valueOffset.y = Utils.convertDpToPixel(valueOffset.y);

                YAxis.AxisDependency axisDependency = dataSet.getAxisDependency();

                Transformer trans = ((BarLineChartBase) dataProvider)
                        .getTransformer(axisDependency);

                // Counts the entries in range. Example: bounds 3 to 7 gives 5 entries and 10
                // floats laid out as x,y pairs.
                int max = (int) ((bounds.max - bounds.min) * 1.0F + 1);
                int max_vals = max * 2;

                // The buffer is cached on the transformer and reallocated only when its length
                // differs, so sets of the same size reuse it.
                float[] positions = trans.valuePointsForGenerateTransformedValuesScatter;
                if (positions.length != max_vals)
                    trans.valuePointsForGenerateTransformedValuesScatter = positions = new float[max_vals];

                for (int p = 0, i = 0; p < max_vals; p += 2, i++) {

                    Entry entry = dataSet.getEntryForIndex(
                            i + bounds.min);

                    // A missing entry is written as the point 0,0 so the pairs stay aligned with
                    // entry indices.
                    if (entry != null) {
                        positions[p] = entry.getX();
                        positions[p + 1] = entry.getY()
                                * 1.0F;
                    } else {
                        positions[p] = 0f;
                        positions[p + 1] = 0f;
                    }
                }

                // Converts the value pairs to pixel coordinates in place.
                trans.getValueToPixelMatrix().mapPoints(positions);

                float yOffset = 0f;

                // Labels are drawn one scatter-shape size, in pixels, above the point.
                yOffset = Utils.convertDpToPixel(dataSet.getScatterShapeSize());

                ValueFormatter formatter = dataSet
                        .getValueFormatter();

                for (int j = 0; j < positions.length; j += 2) {

                    // A point past the right edge ends this set's loop. Points left of the content
                    // or outside it vertically are skipped.
                    if (!viewPortHandler
                            .isInBoundsRight(positions[j]))
                        break;

                    if (!viewPortHandler
                            .isInBoundsLeft(positions[j]))
                        continue;

                    if (!viewPortHandler
                            .isInBoundsY(positions[j + 1]))
                        continue;

                    // Maps a buffer pair back to its entry. Example: j = 4 with bounds.min 3 gives
                    // entry index 5.
                    int valIndex = j / 2 + bounds.min;
                    BaseEntry entry = dataSet.getEntryForIndex(valIndex);

                    if (dataSet.isDrawValuesEnabled()) {
                        final String formattedValue = formatter.getFormattedValue(entry.getY());

                        // get the color that is specified for the value-text
                        Paint paint = valuePaint;
                        // The text color can differ per entry index.
                        paint.setColor(dataSet.getValueTextColor(valIndex));

                        canvas.drawText(formattedValue,
                                positions[j],
                                positions[j + 1] - yOffset,
                                paint);
                    }
                }

                MPPointF.recycleInstance(valueOffset);
            }
        }
    }

    @Override
    public void drawData(Canvas c) {
        ArrayList dataSets = chart.getScatterData().dataSets;

        for (Object o : dataSets) {
            IScatterDataSet set = (IScatterDataSet) o;

            // Hidden and empty sets are skipped. Each remaining set only produces a log line.
            if (!set.isVisible() || set.getEntryCount() < 1)
                continue;

            // no shape renderer is available, so a visible set is only logged
            set.getShapeRenderer();
            Log.i("MISSING", "There's no IShapeRenderer specified for ScatterDataSet");
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        ScatterDataProvider dataProvider = chart;
        ScatterData scatterData = dataProvider.getScatterData();

        for (Highlight high : indices) {

            IScatterDataSet set = (IScatterDataSet) scatterData
                    .getDataSetByIndex(high.dataSetIndex);

            if (set == null || !set.isHighlightEnabled())
                continue;

            // Finds the set's entry for the highlighted x and y.
            Entry e = set.getEntryForXValue(high.x,
                    high.y);

            // Highlights whose entry is outside the visible x range are skipped.
            if (!isInBoundsX(e, set))
                continue;

            YAxis.AxisDependency axis = set.getAxisDependency();


            Transformer trans = ((BarLineChartBase) dataProvider)
                    .getTransformer(axis);

            MPPointD pix = trans.getPixelForValues(e.getX(),
                    e.getY() * 1.0F);

            // The pixel position is stored on the highlight itself, so later drawing can reuse it.
            high.drawX = (float) pix.x;
            high.drawY = (float) pix.y;

            drawHighlightLines(c, (float) pix.x,
                    (float) pix.y, set);
        }
    }

    @Override
    public void initBuffers() {
    }
}
