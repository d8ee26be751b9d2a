/*
 * Plain JVM tests of OcrResult.decodeResult. A VIN answer must decode to a VinOcrResult. An Error
 * object, or text that is not JSON, must raise OcrNetException with the expected code, message and
 * request id.
 */
package com.tencent.ocr.sdk.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.tencent.ocr.sdk.net.OcrNetException;

import org.junit.Test;

public class OcrResultDecodeTest {

    @Test
    public void vinAnswerBecomesVinResult() throws OcrNetException {
        VinOcrResult result = OcrResult.decodeResult(
                "{\"Response\":{\"Vin\":\"LSVNV2182E2100001\",\"RequestId\":\"req-1\"}}", VinOcrResult.class);

        assertEquals("LSVNV2182E2100001", result.getVin());
        assertEquals("req-1", result.getRequestId());
    }

    @Test
    public void errorAnswerAndBrokenJsonBecomeFailures() {
        // Here the code, message and request id are all taken from the answer's Error object and
        // RequestId.
        assertFailure("{\"Response\":{\"Error\":{\"Code\":\"FailedOperation.OcrFailed\",\"Message\":\"no vin\"},"
                + "\"RequestId\":\"req-2\"}}", "FailedOperation.OcrFailed", "no vin", "req-2");
        // Text that is not JSON gives a fixed code and message and an empty request id.
        assertFailure("<html>bad gateway</html>", "OcrSdk.InnerOcrError", "json is error!", "");
    }

    private static void assertFailure(String answer, String code, String message, String requestId) {
        try {
            OcrResult.decodeResult(answer, VinOcrResult.class);
            // fail's AssertionError is not an OcrNetException, so it gets past the catch and fails
            // the test.
            fail("decoded " + answer);
        } catch (OcrNetException e) {
            assertEquals(code, e.errorCode);
            assertEquals(message, e.getMessage());
            assertEquals(requestId, e.requestId);
        }
    }
}
