/*
 * Image compression levels for recognition, either the default level or a minimum level.
 */
package com.tencent.ocr.sdk.common;

/**
 * 识别图片压缩等级
 */
public enum OcrCompressLevel {

    DEFAULT_LEVEL,
    MINIMUM_LEVEL

}
