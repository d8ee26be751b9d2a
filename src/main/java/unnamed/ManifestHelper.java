package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 推送组件在清单里的开关：推送是否被清单关掉，事件上报是否打开
 */
public final class ManifestHelper {
    /**
     * 上报开关，prepare 按清单的 meta-data 读出
     */
    public static volatile boolean reportEnabled = true;

    private ManifestHelper() {
    }

    /**
     * 清单 meta-data 里 push_disabled 为 true 时推送关闭
     */
    public static boolean isDisabled(Context context) {
        return readFlag(context, "push_disabled", false);
    }

    public static boolean isReportEnabled() {
        return reportEnabled;
    }

    /**
     * 读清单 meta-data 里的 push_report_enabled（默认打开）
     */
    public static void prepare(Context context) {
        reportEnabled = readFlag(context, "push_report_enabled", true);
    }

    private static boolean readFlag(Context context, String name, boolean defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? defaultValue : info.metaData.getBoolean(name, defaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
