/*
 * Static helpers that convert dp to pixels with a context's or the system's density, read screen
 * metrics and measure text height.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * 尺寸换算和屏幕尺寸
 */
public final class DimenUtils {

    /**
     * dp 换算为像素，四舍五入
     */
    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which Math.round makes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 同 dpToPx(Context, float)
     */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /**
     * 按系统的屏幕密度把 dp 换算为像素
     */
    public static float dpToPx(float dp) {
        // Reads the system resources, so it needs no context, and it returns an unrounded float
        // that may differ from a context-based result.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * 用 paint 画出 text 时的高度（像素）
     */
    public static int textHeight(Paint paint, String text) {
        // Uses the tight glyph bounds of this exact text, so text with descenders measures taller
        // than text without them.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
