/*
 * Converts a screen pixel back to chart values by inverting the public value-to-pixel matrix on
 * every call.
 */
package unnamed;

import android.graphics.Matrix;

/**
 * 图表数值和屏幕像素之间的换算
 */
public class ViewTransformer2 {

    /**
     * 把数值换算为像素的矩阵
     */
    public final Matrix valueToPixel = new Matrix();

    private final Matrix pixelToValue = new Matrix();

    /**
     * 屏幕上的像素点对应的数值
     */
    public ScreenPoint toValues(float x, float y) {
        float[] point = new float[] {x, y};
        // Inverting on each call picks up later edits to valueToPixel. If the matrix cannot be
        // inverted, pixelToValue keeps its previous contents.
        valueToPixel.invert(pixelToValue);
        pixelToValue.mapPoints(point);
        return ScreenPoint.getInstance(point[0], point[1]);
    }
}
