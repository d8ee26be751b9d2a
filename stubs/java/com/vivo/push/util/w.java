/*
 * Stand-in for the vivo push SDK's log helper (com.vivo.push.util.w; the SDK is not served by any
 * registry): writes to the Android log.
 */
package com.vivo.push.util;

import android.util.Log;

public final class w {
    private w() {
    }

    public static void a(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
