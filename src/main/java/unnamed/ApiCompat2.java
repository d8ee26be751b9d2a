/*
 * Thin static wrappers that each make a single call into newer platform APIs: SDK extension level,
 * window insets animation objects and builder visibility, and process exit history.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public final class ApiCompat2 {
    public static int sdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getHistoricalExitReasons(ActivityManager manager) {
        // A null package selects the caller's own package; pid 0 and max 0 ask for records of all
        // its processes with no count limit.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setInsetsVisible(WindowInsets.Builder builder, int typeMask, boolean visible) {
        builder.setVisible(typeMask, visible);
    }
}
