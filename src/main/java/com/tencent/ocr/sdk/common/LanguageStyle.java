/*
 * Display language choices, from automatic detection to a customised language.
 */
package com.tencent.ocr.sdk.common;

public enum LanguageStyle {
    AUTO,
    ENGLISH,
    SIMPLIFIED_CHINESE,
    TRADITIONAL_CHINESE,
    CUSTOMIZE_LANGUAGE,
    BAHASA
}
