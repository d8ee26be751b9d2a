package com.tencent.ocr.sdk.utils;

/**
 * 加载框的显示配置。
 */
public class LoadingConfig {
    /**  加载提示文字  */
    public String loadingText = "";
}
