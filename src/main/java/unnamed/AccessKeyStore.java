/*
 * Static helpers shared across the app: a key string and a pending push Bundle held in static
 * fields, activity-liveness and network checks, null checks, quiet closing, and access-key storage
 * in a private SharedPreferences file. It also has polynomial arithmetic over GF(2), where bit k
 * of an int is the coefficient of x^k. These polynomial methods build on one another: degree feeds
 * remainder, and multiplyMod reduces both inputs with remainder before a shift-and-add loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.ixvorix.repair.base.BaseApplication;

import java.io.Closeable;
import java.io.IOException;

/**
 * 通用的小工具：密钥、待处理的推送参数、页面和网络状态、判空、静默关闭，
 * 以及 GF(2) 上以 int 位表示的多项式运算（第 k 位表示 x^k）
 */
public final class AccessKeyStore {

    /**
     * 密钥，应用启动时加上前缀
     */
    public static String key = "";

    /**
     * 点击推送打开应用时带来、尚未处理的参数
     */
    public static Bundle pushBundle;

    /**
     * 页面还在（未结束、未销毁）
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 当前有可用的网络连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 同 checkNotNull
     */
    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }

    /**
     * 值为 null 时抛出 NullPointerException，带上 message
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * 关闭流，忽略关闭时的异常
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 多项式的次数，0 多项式为 -1
     */
    public static int degree(int polynomial) {
        // Example: 0b1011 (x^3+x+1) has 28 leading zeros, so its degree is 3. Zero has 32 leading
        // zeros, which gives -1.
        return 31 - Integer.numberOfLeadingZeros(polynomial);
    }

    /**
     * 多项式 dividend 除以 divisor 的余式
     */
    public static int remainder(int dividend, int divisor) {
        if (divisor == 0) {
            throw new ArithmeticException("Division by zero polynomial");
        }
        int divisorDegree = degree(divisor);
        int result = dividend;
        // Each pass XORs in the divisor shifted under the top term, so the degree strictly falls.
        // The loop stops once the result's degree is below the divisor's, and a zero result
        // (degree -1) always stops it. Example: 0b1000 mod 0b1011 is 0b1000 ^ 0b1011 = 0b0011.
        while (degree(result) >= divisorDegree) {
            result ^= divisor << (degree(result) - divisorDegree);
        }
        return result;
    }

    /**
     * 两个多项式相乘后对 modulus 取余
     */
    public static int multiplyMod(int left, int right, int modulus) {
        int a = remainder(left, modulus);
        int b = remainder(right, modulus);
        // This is the bit for x^deg(modulus). After each shift of a, a set bit here means a has
        // reached the modulus degree, and one XOR with the modulus brings it back below.
        int top = 1 << degree(modulus);
        int result = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                result ^= a;
            }
            b >>>= 1;
            a <<= 1;
            if ((a & top) != 0) {
                a ^= modulus;
            }
        }
        return result;
    }

    /**
     * 应用状态的类型号（应用启动时创建，RepairHelper.appState 非空表示应用已启动）
     */
    public final int id;

    public AccessKeyStore(int id) {
        this.id = id;
    }

    /**
     * 读出登录时服务器下发的访问密钥，没有时为 null
     */
    public static String getAccessKey() {
        return BaseApplication.appContext.getSharedPreferences("access_key", Context.MODE_PRIVATE).getString("ak", null);
    }

    /**
     * 保存访问密钥
     */
    public static void saveAccessKey(String accessKey) {
        BaseApplication.appContext.getSharedPreferences("access_key", Context.MODE_PRIVATE).edit().putString("ak", accessKey).apply();
    }
}
