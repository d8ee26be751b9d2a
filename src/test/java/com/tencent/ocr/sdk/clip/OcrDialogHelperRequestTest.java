/*
 * Configures the OCR SDK singleton for VIN recognition with fixed credentials. It then checks the
 * JSON body built from a base64 image and the headers signed over that body.
 */
package com.tencent.ocr.sdk.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.ocr.sdk.common.OcrModeType;
import com.tencent.ocr.sdk.common.OcrSDKConfig;
import com.tencent.ocr.sdk.common.OcrSdkHolder;
import com.tencent.ocr.sdk.common.OcrType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

// Compiles only with the app's cycle (OcrDialogHelper is part of it): pom.xml leaves it out of
// testCompile until then.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OcrDialogHelperRequestTest {

    @Test
    public void vinRequestCarriesTheImageAndSignedHeaders() throws Exception {
        OcrSdkHolder.Instance.INSTANCE.init(null, OcrSDKConfig.newBuilder("sid", "skey", "token")
                .setOcrType(OcrType.VinOCR).setModeType(OcrModeType.OCR_DETECT_MANUAL).build());

        // The second argument is empty, and the expected body holds only ImageBase64.
        String body = OcrDialogHelper.buildAuthHeaders("aW1n", "");
        Map<String, String> headers = OcrDialogHelper.getSignedHeaders(body);

        assertEquals("{\"ImageBase64\":\"aW1n\"}", body);
        assertEquals("VinOCR", headers.get("X-TC-Action"));
        assertEquals("token", headers.get("X-TC-Token"));
        // The builder above sets no region, so this value does not come from this test's config.
        assertEquals("ap-guangzhou", headers.get("X-TC-Region"));
        // The header is passed as the failure message so that a mismatch prints it. The date is
        // matched by pattern because it depends on when the test runs. The signature is matched
        // only as 64 hex digits.
        assertTrue(headers.get("Authorization"), headers.get("Authorization")
                .matches("TC3-HMAC-SHA256 Credential=sid/\\d{4}-\\d{2}-\\d{2}/ocr/tc3_request, "
                        + "SignedHeaders=content-type;host, Signature=[0-9a-f]{64}"));
    }
}
