package com.tencent.ocr.sdk.common;

/**
 * 识别模式；序号即界面里的 modeType：0 手动拍照，1 自动识别，2 自动识别、超时后可转手动。
 */
public enum OcrModeType {
    OCR_DETECT_MANUAL,
    OCR_DETECT_AUTO,
    OCR_DETECT_AUTO_MANUAL
}
