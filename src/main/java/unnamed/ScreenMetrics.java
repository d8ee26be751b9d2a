/*
 * Holds the system display metrics, read once from Resources.getSystem() when the class loads.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕的显示参数
 */
public final class ScreenMetrics {

    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
}
