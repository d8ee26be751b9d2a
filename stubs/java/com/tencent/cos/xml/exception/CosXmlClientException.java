/*
 * Stand-in for the Tencent COS SDK's client-side failure (not served by any registry): the upload
 * never reached the store (no file, no credential, no connection).
 */
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
