/*
 * Renders a value axis laid out horizontally across a chart's content area. adjustRange replaces
 * the given range with the values visible at the content's left and right edges when the chart is
 * zoomed in, then computes ticks. getTransformedPositions maps those ticks to pixel x positions,
 * which renderAxisLabels and getGridLinePath consume. Labels and the axis line sit above or below
 * the content rectangle depending on the axis position, and limit lines are clipped to the content
 * area while they are drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

public final class HorizontalAxisRenderer extends AxisRendererBase {

    /** 坐标轴限制路径 */
    public final Path linePath = new Path();

    /** 用于剪切数组 */
    public final float[] clipBuffer = new float[4];

    /**
     * Sets the fill paint's text alignment only; labels are drawn with labelPaint, which
     * renderAxisLabels sets to centered.
     */
    public HorizontalAxisRenderer(BaseActivity2 viewPortHandler, YAxis yAxis, ViewTransformer2 trans) {
        super(viewPortHandler, yAxis, trans);
        new Path();

        fillPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void adjustRange(float min, float max) {

        BaseActivity2 viewPortHandler = (BaseActivity2) this.viewPortHandler;

        RectF content = viewPortHandler.contentRect;

        // The range is replaced only when the content is taller than 10 px and isZoomedOut is
        // false. Min and max then become the values at the top-left and top-right corners, so with
        // left 20 and right 300 the ticks span the values at pixels 20 to 300. Otherwise the
        // passed range is used unchanged.
        if (content.height() > 10 && !viewPortHandler.isZoomedOut()) {

            float left = content.left;
            float top = content.top;

            ViewTransformer2 trans = scale;

            ScreenPoint p1 = trans.toValues(left, top);
            ScreenPoint p2 = trans.toValues(content.right, content.top);

            min = (float) p1.x;
            max = (float) p2.x;

            // Both points are handed back through recycle once their x values are copied, and they
            // are not touched again.
            ScreenPoint.recycle(p1);
            ScreenPoint.recycle(p2);
        }

        computeTicks(min, max);
    }

    @Override
    public final void drawLabels(Canvas c, float pos, float[] positions, float offset) {

        YAxis yAxis = axis;

        Paint paint = labelPaint;

        paint.setTypeface(null);
        paint.setTextSize(yAxis.textSize);
        paint.setColor(-16777216);

        // Positions hold x,y pairs, so label i takes its x from positions[2i], and all labels
        // share the y pos minus offset. With 3 entries the array holds 6 floats, and the x values
        // come from indices 0, 2 and 4.
        for (int i = 0; i < yAxis.entryCount; i++) {
            c.drawText(yAxis.getFormattedLabel(i), positions[i * 2], pos - offset, paint);
        }
    }

    @Override
    public final RectF getGridClippingRect() {
        RectF rect = gridClippingRect;
        rect.set(((BaseActivity2) viewPortHandler).contentRect);
        // Widening the rectangle by 1 px on each side horizontally keeps grid lines at the exact
        // left and right edges from being clipped. The same shared rectangle is returned on every
        // call.
        rect.inset(-1.0F, 0.f);
        return rect;
    }

    @Override
    public final float[] getTransformedPositions() {

        float[] positions = positionsBuffer;

        // The buffer is reallocated only when the entry count changes; otherwise it is reused.
        if (positions.length != axis.entryCount * 2) {
            positions = new float[axis.entryCount * 2];
            positionsBuffer = positions;
        }
        // Only the even slots are filled with tick values before mapping; drawLabels reads only
        // those x slots.
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = axis.entries[i / 2];
        }
        // Maps the pairs to pixels in place, so the caller gets the shared buffer, not a copy, and
        // the next call overwrites it.
        scale.valueToPixel.mapPoints(positions);
        return positions;
    }

    @Override
    public final Path getGridLinePath(Path p, int i, float[] positions) {

        // Appends a vertical segment at positions[i] from the content top to the bottom without
        // resetting p; an even i picks an x value.
        float x = positions[i];

        BaseActivity2 vph = (BaseActivity2) viewPortHandler;

        p.moveTo(x, vph.contentRect.top);
        p.lineTo(positions[i], vph.contentRect.bottom);

        return p;
    }

    @Override
    public final void renderAxisLabels(Canvas c) {

        BaseActivity2 viewPortHandler = (BaseActivity2) this.viewPortHandler;
        YAxis yAxis = axis;

        if (!yAxis.enabled) {
            return;
        }

        float[] positions = getTransformedPositions();
        Paint paint = labelPaint;

        paint.setTypeface(null);
        paint.setTextSize(yAxis.textSize);

        paint.setColor(-16777216);
        paint.setTextAlign(Paint.Align.CENTER);

        float offset = DimenUtils.dpToPx(2.5f);
        float textHeight = DimenUtils.textHeight(paint, "Q");

        YAxis.AxisDependency yAxisLabelPosition = yAxis.position;

        float pos;
        // Labels sit 2.5 dp beyond the edge: above the top for LEFT, otherwise below the bottom
        // plus the height of a "Q". For example, with bottom 400, text height 12 and offset 5, pos
        // is 417.
        pos = (yAxisLabelPosition == YAxis.AxisDependency.LEFT) ? viewPortHandler.contentRect.top - offset : viewPortHandler.contentRect.bottom + textHeight + offset;

        // drawLabels subtracts yOffset from pos, which shifts every label up by that amount.
        drawLabels(c, pos, positions, yAxis.yOffset);
    }

    @Override
    public final void renderAxisLine(Canvas c) {

        YAxis yAxis = axis;

        if (!yAxis.enabled) {
            return;
        }

        Paint paint = axisPaint;
        paint.setColor(-7829368);
        paint.setStrokeWidth(1.f);

        YAxis.AxisDependency yAxisLabelPosition = yAxis.position;

        BaseActivity2 viewPortHandler;
        viewPortHandler = (BaseActivity2) this.viewPortHandler;
        // The line follows the label side: the top edge for LEFT, the bottom edge for any other
        // position.
        if (yAxisLabelPosition == YAxis.AxisDependency.LEFT) {
            c.drawLine(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top, viewPortHandler.contentRect.right, viewPortHandler.contentRect.top, paint);
        } else {
            c.drawLine(viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom, viewPortHandler.contentRect.right,
                    viewPortHandler.contentRect.bottom, paint);
        }
    }

    @Override
    public final void renderGridLines(Canvas canvas) {

        BaseActivity2 viewPortHandler = (BaseActivity2) this.viewPortHandler;
        // Draws only the axis limit lines and returns early when there are none. The cast requires
        // limitLines to be an ArrayList.
        ArrayList<AxisLimitLine> limitLines = (ArrayList<AxisLimitLine>) axis.limitLines;

        if (limitLines.size() <= 0) {
            return;
        }

        float[] pts = clipBuffer;
        pts[0] = 0;
        pts[1] = 0;
        pts[2] = 0;
        pts[3] = 0;

        Path limitLinePath = linePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {

            AxisLimitLine l = limitLines.get(i);
            if (!l.enabled) {
                continue;
            }

            // Each line is drawn inside its own save/restore pair, so the clip to the content
            // rectangle does not carry over to later drawing.
            int clipRestoreCount = canvas.save();

            RectF rect = viewPortHandler.contentRect;
            RectF clip = limitLineClippingRect;
            clip.set(rect);
            clip.inset(-0.0F, 0.f);
            canvas.clipRect(clip);

            // The x slots are zeroed before mapping, so each enabled line sits at the pixel x for
            // value 0; the y slots are then overwritten with the content top and bottom.
            pts[0] = 0;
            pts[2] = 0;

            ViewTransformer2 trans = scale;
            trans.valueToPixel.mapPoints(pts);

            pts[1] = (viewPortHandler.contentRect.top);
            pts[3] = (viewPortHandler.contentRect.bottom);

            limitLinePath.moveTo(pts[0], pts[1]);
            limitLinePath.lineTo(pts[2], pts[3]);

            // The paint is set up again for each line, and the path is reset after drawing, so
            // each line is a separate stroke.
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setColor(0);
            fillPaint.setPathEffect(null);
            fillPaint.setStrokeWidth(0);

            canvas.drawPath(limitLinePath, fillPaint);
            limitLinePath.reset();

            canvas.restoreToCount(clipRestoreCount);
        }
    }
}
