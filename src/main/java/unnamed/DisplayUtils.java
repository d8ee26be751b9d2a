/*
 * Reads display metrics from a context's resources. The dialog width limit is the shorter screen
 * side.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public final class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 对话框的最大宽度：屏幕较短的一边
     */
    public static int getMaxWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // A 1080x2340 screen gives 1080 in either orientation.
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }
}
