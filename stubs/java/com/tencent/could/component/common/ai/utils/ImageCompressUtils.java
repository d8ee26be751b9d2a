/*
 * Stand-in for the OCR SDK's common component (com.tencent.could.component.common.ai), which no
 * registry serves: compresses a camera frame (NV21) to JPEG through a Bitmap, since YuvImage's
 * native compressToJpeg has no implementation under Robolectric.
 */
package com.tencent.could.component.common.ai.utils;

import android.graphics.Bitmap;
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
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21 = image.getYuvData();
        if (nv21 == null || nv21.length < width * height * 3 / 2) {
            return null;
        }
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int uv = width * height + (y / 2) * width + (x & ~1);
                int c = (nv21[y * width + x] & 0xff) - 16;
                int v = (nv21[uv] & 0xff) - 128;
                int u = (nv21[uv + 1] & 0xff) - 128;
                argb[y * width + x] = 0xff000000 | clamp((298 * c + 409 * v + 128) >> 8) << 16
                        | clamp((298 * c - 100 * u - 208 * v + 128) >> 8) << 8 | clamp((298 * c + 516 * u + 128) >> 8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(1, Math.min(100, quality)), out)) {
            return null;
        }
        return out.toByteArray();
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
