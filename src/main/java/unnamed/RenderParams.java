/*
 * Abstract drawing settings for danmaku: public size, density and bitmap-limit fields that callers
 * set directly, plus draw, which subclasses implement to paint one item.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * 弹幕的绘制参数：目标尺寸、屏幕密度、位图尺寸上限，以及把一条弹幕画到画布上
 */
public abstract class RenderParams {

    public int width;

    public int height;

    public int densityDpi;

    public int maximumBitmapWidth;

    public int maximumBitmapHeight;

    public boolean hardwareAccelerated;

    public boolean isHardwareAccelerated() {
        return hardwareAccelerated;
    }

    public abstract void draw(DrawContext drawContext, Canvas canvas);
}
