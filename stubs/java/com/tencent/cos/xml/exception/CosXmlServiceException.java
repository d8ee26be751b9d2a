/*
 * Stand-in for the Tencent COS SDK's service-side failure (not served by any registry): the store
 * answered and refused the upload.
 */
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(String message) {
        super(message);
    }
}
