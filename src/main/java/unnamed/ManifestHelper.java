/*
 * Reads two boolean meta-data flags from the app's manifest. isDisabled reads both and stores the
 * report flag in a static field. As a result, isReportEnabled reflects only the last isDisabled or
 * isEnabled call, and it returns true before any such call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 推送组件在清单里的开关：推送是否被清单关掉，事件上报是否打开
 */
public final class ManifestHelper {
    /**
     * 上报开关，isDisabled 读清单时一并读出
     */
    private static volatile boolean reportDisabled;

    private ManifestHelper() {
    }

    /**
     * 清单 meta-data 里 push_disabled 为 true 时推送关闭
     */
    public static boolean isDisabled(Context context) {
        // Each call queries the package info twice, once per flag.
        reportDisabled = readFlag(context, "push_report_disabled", false);
        return readFlag(context, "push_disabled", false);
    }

    /**
     * 推送没被清单关掉
     */
    public static boolean isEnabled(Context context) {
        return !isDisabled(context);
    }

    /**
     * 清单 meta-data 里 push_report_disabled 为 true 时不上报
     */
    public static boolean isReportEnabled() {
        return !reportDisabled;
    }

    private static boolean readFlag(Context context, String name, boolean defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Missing meta-data, a missing key or an unknown package all yield the default, which
            // both callers here pass as false.
            return info.metaData == null ? defaultValue : info.metaData.getBoolean(name, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
