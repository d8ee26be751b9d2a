/*
 * Stand-in for Huawei HMS's log helper (com.huawei.hms.support.log.HMSLog; HMS is not served by
 * any registry): writes to the Android log.
 */
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
