/*
 * Stand-in for the QQ open SDK's entry class (not served by any registry). Sharing through QQ is
 * not rebuilt: no QQ client is here, so no share result ever comes back, and these calls report
 * none and notify no listener.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {

    private static volatile boolean permissionGranted;

    /** Records the user's consent that the SDK may read the device state. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Returns whether the result was a QQ result it handled: never, without a QQ client. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /** Hands a QQ result to the listener: there is none without a QQ client. */
    public static void handleResultData(Intent data, IUiListener listener) {
    }

    /** Creates the SDK entry for an app id. */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Shares through the QQ client: there is none here, so the listener gets an error. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-6, "QQ client is not installed", null));
    }
}
