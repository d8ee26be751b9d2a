/*
 * Abstract renderer base whose static helper fills a path-shaped region of a canvas with a colour
 * at a chosen alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.util.DisplayMetrics;

public abstract class ClipTintBase extends RendererBase {
    public static void clipAndTint(Canvas canvas, Path clipPath, int rgb, int alpha) {
        DisplayMetrics displayMetrics = ScreenMetrics.displayMetrics;
        // Saving before clipping and restoring to that count afterwards keeps the clip from
        // limiting later drawing.
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        // Keeps the low 24 bits of rgb and puts alpha in the top byte; rgb 0x123456 with alpha 128
        // gives 0x80123456.
        canvas.drawColor(rgb & 16777215 | alpha << 24);
        canvas.restoreToCount(saveCount);
    }

    public ClipTintBase(ChartHolder holder, BaseActivity2 activity2) {
        super(holder, activity2);
    }
}
