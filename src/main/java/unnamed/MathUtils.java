/*
 * Numeric helpers for charts: rounding to one significant digit, stepping to the next larger
 * double, and converting dp to pixels.
 */
package unnamed;

import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * 图表用的数值工具
 */
public final class MathUtils {

    /**
     * 四舍五入到第一位有效数字；0、无穷和非数得 0
     */
    public static double roundToSignificant(double value) {
        if (value == 0 || Double.isInfinite(value) || Double.isNaN(value)) {
            return 0;
        }
        // Precision 1 with HALF_UP keeps one significant digit: 0.0372 becomes 0.04 and 1234
        // becomes 1000.
        return new BigDecimal(value).round(new MathContext(1, RoundingMode.HALF_UP)).doubleValue();
    }

    /**
     * 比 value 大的下一个 double；无穷不变
     */
    public static double nextUp(double value) {
        // Math.nextUp also returns positive infinity unchanged, so this check only makes that case
        // explicit; NaN still yields NaN.
        if (value == Double.POSITIVE_INFINITY) {
            return value;
        }
        return Math.nextUp(value);
    }

    /**
     * dp 换算为像素
     */
    public static float convertDpToPixel(float dp) {
        // Uses the system resources, not an app context, so the density is the device default: 10
        // dp at density 2.0 gives 20 px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
