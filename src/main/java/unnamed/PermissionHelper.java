/*
 * Starts the OCR SDK's VIN recognition screen on the activity, with the result going to a new
 * MultiCallback built from the given callback's kind and the callback itself.
 */
package unnamed;

import android.app.Activity;

import com.tencent.ocr.sdk.common.OcrSDKKit;
import com.tencent.ocr.sdk.common.OcrType;

/**
 * 扫描车架号：打开 OCR 识别界面，相机权限由识别界面自己申请。
 * 识别结果交给包着 callback 的 MultiCallback，由它填入车架号。
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, MultiCallback callback) {
        OcrSDKKit.getInstance().startProcessOcr(activity, OcrType.VinOCR, null, new MultiCallback(callback.kind, callback));
    }
}
