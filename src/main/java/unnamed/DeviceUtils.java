/*
 * Static helpers that convert dp to pixels and report the visible window height in dp, using the
 * display metrics of a given context or activity. They also report the full physical screen size
 * and read the app's version name through the BaseApplication instance. Nothing is cached, so each
 * call reads the current metrics and follows rotation and window changes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.ixvorix.repair.base.BaseApplication;

import java.io.File;
import java.util.Objects;

public final class DeviceUtils {

    public static final int ZERO;

    static {
        ZERO = 0;

        Objects.toString(Environment.getExternalStorageDirectory());
        String separator = File.separator;
    }

    /**
     * Dp to Px
     *
     * @param dpSize dpSize
     * @return px
     */
    public static int dpToPx(Context context, float dpSize) {
        Resources r = context.getResources();
        // applyDimension multiplies by the display density and the cast truncates, so 10 dp at
        // density 2.75 gives 27.5 and returns 27.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpSize, r.getDisplayMetrics());
        return px;
    }

    /**
     * @return 可见区域的高度, 单位为dp
     */
    public static int getVisibleHeightDp(FragmentActivity activity) {
        Rect r = new Rect();
        /** 获取屏幕的可见区域 */
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(r);
        int visibleHeight = r.height();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest dp: a 1001 px visible frame at density
        // 3.0 gives 333.67 + 0.5, returned as 334.
        return (int) (visibleHeight / dm.density + 0.5f);
    }

    public static String getScreenSize(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        Point point = new Point();
        // getRealSize counts the area under the system bars too, so a 1080 by 2400 screen yields
        // "1080 X 2400".
        wm.getDefaultDisplay().getRealSize(point);
        return point.x + " X " + point.y;
    }

    public static String getVersionName() {
        try {
            Context context = BaseApplication.getInstance();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get null when the package lookup fails.
            return null;
        }
    }
}
