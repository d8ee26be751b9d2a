/*
 * Turns the result of the camera permission request into at most one of three callbacks. A caller
 * stores a callback on the shared INSTANCE, BaseActivity forwards results here, and the callback
 * is dropped after its first use.
 */
package com.tencent.ocr.sdk.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * 相机权限申请的结果分发。
 */
public class PermissionsHandler {
    /**  申请权限的请求码  */
    public static final int REQUEST_CODE = 100;

    /**  权限结果回调  */
    public volatile PermissionsCallback callback;

    public static final class Instance {
        public static final PermissionsHandler INSTANCE = new PermissionsHandler();
    }

    public interface PermissionsCallback {
        /** 全部授予 */
        void passPermissions();

        /** 被拒绝且不再询问，需要到设置中打开 */
        void goSettingPermissions();

        /** 被拒绝 */
        void forbidPermissions();
    }

    /**
     * 处理 Activity 收到的权限申请结果，回调一次后清掉回调。
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionsCallback current = callback;
        if (requestCode != REQUEST_CODE || current == null) {
            return;
        }
        // Cleared before dispatch, so a later result finds no callback and is ignored.
        callback = null;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // The first denied entry decides the outcome; with [GRANTED, DENIED],
                // permissions[1] is checked. No rationale to show is read as the do-not-ask-again
                // case, while a null activity falls through to forbid.
                if (activity != null && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    current.goSettingPermissions();
                } else {
                    current.forbidPermissions();
                }
                return;
            }
        }
        // An empty result array, as when the request is interrupted, counts as refusal.
        if (grantResults.length == 0) {
            current.forbidPermissions();
            return;
        }
        current.passPermissions();
    }
}
