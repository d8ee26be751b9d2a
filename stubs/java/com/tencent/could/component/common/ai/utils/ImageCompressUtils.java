/*
 * Stand-in for the OCR SDK's common component (com.tencent.could.component.common.ai), which no
 * registry serves: compresses a camera frame to JPEG with YuvImage.compressToJpeg.
 */
package com.tencent.could.component.common.ai.utils;

import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public final class ImageCompressUtils {
    private ImageCompressUtils() {
    }

    /** mode 2 压缩得更小（质量 70），其余为 90。 */
    public static byte[] doCompressYuvImage(YuvImage image, int mode) {
        return doCompressYuvImageByQuality(image, mode == 2 ? 70 : 90);
    }

    public static byte[] doCompressYuvImageByQuality(YuvImage image, int quality) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Rect rect = new Rect(0, 0, image.getWidth(), image.getHeight());
        if (!image.compressToJpeg(rect, Math.max(1, Math.min(100, quality)), out)) {
            return null;
        }
        return out.toByteArray();
    }
}
