/*
 * Computes the tick positions of a chart axis and stores them on the shared axis object, which the
 * labels and grid lines are then drawn from. Before computing ticks, adjustRange can replace the
 * caller's range with the range actually visible in the viewport's content rectangle. computeTicks
 * picks a rounded interval and fills axis.entries, axis.entryCount and axis.labelCount. The paints
 * are created only when a viewport is supplied.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

public abstract class AxisRenderer extends RendererBase {
    public final ViewTransformer2 scale;
    public Paint labelPaint;
    public Paint gridPaint;
    public Paint axisPaint;
    /**
     * Receives the results of computeTicks; it is shared with whatever draws the axis.
     */
    public final AxisRendererBase2 axis;
    public Paint fillPaint;

    public AxisRenderer(BaseActivity2 viewPort, ViewTransformer2 scale, AxisRendererBase2 axis) {
        super(viewPort);
        this.scale = scale;
        this.axis = axis;
        // With a null viewport every paint field stays null.
        if (viewPort != null) {
            this.fillPaint = new Paint(1);
            this.gridPaint = new Paint();
            this.gridPaint.setColor(-7829368);
            this.gridPaint.setStrokeWidth(1.0F);
            this.gridPaint.setStyle(Paint.Style.STROKE);
            this.gridPaint.setAlpha(90);
            this.axisPaint = new Paint();
            this.axisPaint.setColor(-16777216);
            this.axisPaint.setStrokeWidth(1.0F);
            this.axisPaint.setStyle(Paint.Style.STROKE);
            this.labelPaint = new Paint(1);
            this.labelPaint.setStyle(Paint.Style.STROKE);
        }

    }

    /**
     * Uses the visible range when the content area is wider than 10 and not zoomed out, otherwise
     * the given min and max, then computes the ticks.
     */
    public void adjustRange(float min, float max) {
        BaseActivity2 viewPort = (BaseActivity2)this.viewPortHandler;
        if (viewPort != null) {
            RectF content = viewPort.contentRect;
            if (content.width() > 10.0F && !viewPort.isZoomedOut()) {
                float left = content.left;
                float top = content.top;
                ViewTransformer2 transformer = this.scale;
                ScreenPoint topPoint = transformer.toValues(left, top);
                ScreenPoint bottomPoint = transformer.toValues(content.left, content.bottom);
                // Screen y grows downward, so the bottom edge gives the minimum value and the top
                // edge the maximum.
                min = (float)bottomPoint.y;
                max = (float)topPoint.y;
                // Both points go back through ScreenPoint.recycle once their y values are copied,
                // so they must not be read after this.
                ScreenPoint.recycle(topPoint);
                ScreenPoint.recycle(bottomPoint);
            }
        }

        this.computeTicks(min, max);
    }

    /**
     * An empty range (min equal to max) or an infinite range leaves the axis with no entries.
     */
    public void computeTicks(float min, float max) {
        AxisRendererBase2 axis = this.axis;
        double range = (double)Math.abs(max - min);
        if (!(range <= 0.0D) && !Double.isInfinite(range)) {
            double interval = MathUtils.roundToSignificant(range / 6.0D);
            if (axis.drawLabels && interval < 1.0D) {
                interval = 1.0D;
            }

            // Caps the interval at one step of the next power of ten; for example, if the rounded
            // interval is 70 and magnitude is 10, then 70 / 10 = 7 > 5, so the interval becomes
            // 100.
            double magnitude = MathUtils.roundToSignificant(Math.pow(10.0D, (double)((int)Math.log10(interval))));
            if ((int)(interval / magnitude) > 5) {
                interval = Math.floor(magnitude * 10.0D);
            }

            double first;
            if (interval == 0.0D) {
                first = 0.0D;
            } else {
                // First tick is the smallest multiple of the interval at or above min; for min 3
                // and interval 20 that is 20.
                first = Math.ceil((double)min / interval) * interval;
            }

            double last;
            if (interval == 0.0D) {
                last = 0.0D;
            } else {
                last = MathUtils.nextUp(Math.floor((double)max / interval) * interval);
            }

            int count = 0;
            if (interval != 0.0D) {
                // With min 0, max 100 and interval 20 this counts the ticks 0, 20, 40, 60, 80 and
                // 100, six in all.
                for(double value = first; value <= last; value += interval) {
                    ++count;
                }
            }

            axis.entryCount = count;
            // The array is only grown, never shrunk, so its length can exceed entryCount and
            // readers must stop at entryCount.
            if (axis.entries.length < axis.entryCount) {
                axis.entries = new float[axis.entryCount];
            }

            for(int i = 0; i < axis.entryCount; ++i) {
                // turns -0.0 into 0.0
                if (first == 0.0D) {
                    first = 0.0D;
                }

                axis.entries[i] = (float)first;
                first += interval;
            }

            // labelCount is the number of decimals the interval needs: 0.25 gives ceil(0.60) = 1
            // and 0.05 gives ceil(1.30) = 2.
            if (interval < 1.0D) {
                axis.labelCount = (int)Math.ceil(-Math.log10(interval));
            } else {
                axis.labelCount = 0;
            }
        } else {
            axis.entries = new float[0];
            axis.entryCount = 0;
        }

    }
}
