/*
 * Checked exception that only carries a message string.
 */
package com.tencent.ocr.sdk.net;

public class RequestBuildException extends Exception {
    public RequestBuildException(String message) {
        super(message);
    }
}
