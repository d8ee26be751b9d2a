/*
 * Declares an empty interface with no methods.
 */
package com.tencent.ocr.sdk.manager;

public interface ProcessModeListenerAdapter {
}
