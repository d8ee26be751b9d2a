/*
 * Abstract base for a vertical-axis renderer. It keeps the axis typed as YAxis, plus scratch
 * buffers and clipping rectangles that subclasses reuse when drawing labels, the axis line and
 * grid lines.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 纵轴绘制器的基类：持有纵轴和绘制用的缓冲，标签、轴线和网格的画法由子类给出
 */
public abstract class AxisRendererBase extends AxisRenderer {

    public final YAxis axis;

    // 刻度位置换算为像素时用的缓冲
    public float[] positionsBuffer = new float[2];

    // 画网格时的剪切区域
    public final RectF gridClippingRect = new RectF();

    // 画限制线时的剪切区域
    public final RectF limitLineClippingRect = new RectF();

    public AxisRendererBase(BaseActivity2 viewPortHandler, YAxis yAxis, ViewTransformer2 trans) {
        // The parent takes the transformer before the axis, the reverse of this constructor's
        // argument order.
        super(viewPortHandler, trans, yAxis);
        this.axis = yAxis;
    }

    public abstract void drawLabels(Canvas c, float pos, float[] positions, float offset);

    public abstract RectF getGridClippingRect();

    public abstract float[] getTransformedPositions();

    public abstract Path getGridLinePath(Path p, int i, float[] positions);

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderGridLines(Canvas c);
}
