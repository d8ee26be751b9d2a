/*
 * Interface with no methods; implementations carry no callbacks.
 */
package com.tencent.ocr.sdk.view;

public interface ProtocolEventCallback {
}
