/*
 * Lists the process types; ID_CARD is its only constant.
 */
package com.tencent.ocr.sdk.enums;

public enum OcrProcessType {
    ID_CARD
}
