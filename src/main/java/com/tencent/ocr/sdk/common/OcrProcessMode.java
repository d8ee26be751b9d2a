package com.tencent.ocr.sdk.common;

/**
 * 处理方式；序号 1 使用检测框架的 OCR 流程。
 */
public enum OcrProcessMode {
    YT_SDK_WM_NONE,
    YT_SDK_WM_OCR
}
