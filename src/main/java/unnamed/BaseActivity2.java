/*
 * Holds a chart viewport's pixel content rectangle and its horizontal and vertical zoom factors,
 * and reports whether neither axis is zoomed in.
 */
package unnamed;

import android.graphics.RectF;

/**
 * 图表的视口：内容区域和当前缩放
 */
public class BaseActivity2 {

    /**
     * 绘制内容的区域（像素）
     */
    public final RectF contentRect = new RectF();

    /**
     * 横向缩放倍数，1 为未放大
     */
    public float scaleX = 1f;

    /**
     * 纵向缩放倍数，1 为未放大
     */
    public float scaleY = 1f;

    /**
     * 两个方向都没有放大
     */
    public boolean isZoomedOut() {
        // A scale at or below 1 counts as not zoomed, so a value under 1 also reports zoomed out.
        return scaleX <= 1f && scaleY <= 1f;
    }
}
