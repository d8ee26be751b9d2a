package com.tencent.ocr.sdk.clip;

/**
 * 裁剪界面的结果回调。
 */
public interface ClipCallback {
    /** 开始处理裁剪后的图片 */
    void showLoading();

    /** 裁剪完成，给出 Base64 图片 */
    void onSuccess(String result);

    /** 用户取消 */
    void onCancel();

    /** 裁剪出错 */
    void onError(String errorMessage);
}
