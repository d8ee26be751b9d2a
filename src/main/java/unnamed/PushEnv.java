/*
 * Tells whether one specific system push package is installed on the device.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 推送环境：设备上装有系统推送服务（xmsf）时为可用
 */
public final class PushEnv {

    private PushEnv() {
    }

    public static boolean isEnabled(Context context) {
        try {
            // Flags 0 asks only for basic package info. NameNotFoundException means the package is
            // absent, so the result is false.
            context.getPackageManager().getPackageInfo("com.xiaomi.xmsf", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
