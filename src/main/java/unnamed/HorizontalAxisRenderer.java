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

    public HorizontalAxisRenderer(ChartViewPort viewPortHandler, YAxis yAxis, ValueTransformer trans) {
        super(viewPortHandler, yAxis, trans);
        new Path();

        limitLinePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void computeAxis(float min, float max) {

        ChartViewPort viewPortHandler = (ChartViewPort) this.viewPortHandler;

        RectF content = viewPortHandler.contentRect;

        if (content.height() > 10 && !viewPortHandler.isFullyZoomedOut()) {

            float left = content.left;
            float top = content.top;

            ValueTransformer trans = transformer;

            ValuePoint p1 = trans.pixelToValue(left, top);
            ValuePoint p2 = trans.pixelToValue(content.right, content.top);

            min = (float) p1.value;
            max = (float) p2.value;

            ValuePoint.recycle(p1);
            ValuePoint.recycle(p2);
        }

        computeAxisValues(min, max);
    }

    @Override
    public final void drawLabels(Canvas c, float pos, float[] positions, float offset) {

        YAxis yAxis = axis;

        Paint paint = labelPaint;

        paint.setTypeface(null);
        paint.setTextSize(yAxis.textSize);
        paint.setColor(-16777216);

        for (int i = 0; i < yAxis.labelCount; i++) {
            c.drawText(yAxis.getLabel(i), positions[i * 2], pos - offset, paint);
        }
    }

    @Override
    public final RectF getGridClippingRect() {
        RectF rect = gridClippingRect;
        rect.set(((ChartViewPort) viewPortHandler).contentRect);
        rect.inset(-1.0F, 0.f);
        return rect;
    }

    @Override
    public final float[] getTransformedPositions() {

        float[] positions = positionsBuffer;

        if (positions.length != axis.labelCount * 2) {
            positions = new float[axis.labelCount * 2];
            positionsBuffer = positions;
        }
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = axis.entries[i / 2];
        }
        transformer.valuesToPixels(positions);
        return positions;
    }

    @Override
    public final Path getGridLinePath(Path p, int i, float[] positions) {

        float x = positions[i];

        ChartViewPort vph = (ChartViewPort) viewPortHandler;

        p.moveTo(x, vph.contentRect.top);
        p.lineTo(positions[i], vph.contentRect.bottom);

        return p;
    }

    @Override
    public final void renderAxisLabels(Canvas c) {

        ChartViewPort viewPortHandler = (ChartViewPort) this.viewPortHandler;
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

        YAxis.Side yAxisLabelPosition = yAxis.position;

        float pos;
        pos = (yAxisLabelPosition == YAxis.Side.LEFT) ? viewPortHandler.contentRect.top - offset : viewPortHandler.contentRect.bottom + textHeight + offset;

        drawLabels(c, pos, positions, yAxis.yOffset);
    }

    @Override
    public final void renderAxisLine(Canvas c) {

        YAxis yAxis = axis;

        if (!yAxis.enabled) {
            return;
        }

        Paint paint = axisLinePaint;
        paint.setColor(-7829368);
        paint.setStrokeWidth(1.f);

        YAxis.Side yAxisLabelPosition = yAxis.position;

        ChartViewPort viewPortHandler;
        viewPortHandler = (ChartViewPort) this.viewPortHandler;
        if (yAxisLabelPosition == YAxis.Side.LEFT) {
            c.drawLine(viewPortHandler.contentRect.left, viewPortHandler.contentRect.top, viewPortHandler.contentRect.right, viewPortHandler.contentRect.top, paint);
        } else {
            c.drawLine(viewPortHandler.contentRect.left, viewPortHandler.contentRect.bottom, viewPortHandler.contentRect.right,
                    viewPortHandler.contentRect.bottom, paint);
        }
    }

    @Override
    public final void renderGridLines(Canvas canvas) {

        ChartViewPort viewPortHandler = (ChartViewPort) this.viewPortHandler;
        ArrayList<AxisLimitLine> limitLines = axis.limitLines;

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

            int clipRestoreCount = canvas.save();

            RectF rect = viewPortHandler.contentRect;
            RectF clip = limitLineClippingRect;
            clip.set(rect);
            clip.inset(-0.0F, 0.f);
            canvas.clipRect(clip);

            pts[0] = 0;
            pts[2] = 0;

            ValueTransformer trans = transformer;
            trans.valuesToPixels(pts);

            pts[1] = (viewPortHandler.contentRect.top);
            pts[3] = (viewPortHandler.contentRect.bottom);

            limitLinePath.moveTo(pts[0], pts[1]);
            limitLinePath.lineTo(pts[2], pts[3]);

            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(0);
            limitLinePaint.setPathEffect(null);
            limitLinePaint.setStrokeWidth(0);

            canvas.drawPath(limitLinePath, limitLinePaint);
            limitLinePath.reset();

            canvas.restoreToCount(clipRestoreCount);
        }
    }
}
