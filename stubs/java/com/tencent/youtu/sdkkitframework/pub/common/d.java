/*
 * Stand-in for the OCR SDK's frame-processing framework (com.tencent.youtu.sdkkitframework), which no
 * registry serves: only what the SDK calls, under the names it calls. Log level and log sink.
 */
package com.tencent.youtu.sdkkitframework.pub.common;

import android.util.Log;

public final class d {
    /** 日志级别，0 不输出 */
    public static int a;
    /** 日志回调 */
    public static a b;

    public interface a {
        void onLog(int priority, String tag, String msg);
    }

    public static void a(String tag, Object msg) {
        if (a > 0) {
            Log.d(tag, String.valueOf(msg));
        }
        if (b != null) {
            b.onLog(Log.DEBUG, tag, String.valueOf(msg));
        }
    }

    public static void a(String tag, String msg) {
        a(tag, (Object) msg);
    }
}
