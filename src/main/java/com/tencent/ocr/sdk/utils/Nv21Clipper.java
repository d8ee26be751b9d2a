/*
 * Copies a rectangle out of an NV21 frame: the Y rows first, then the interleaved VU rows at half
 * height. Start and size are rounded down to even values so each chroma sample stays paired with
 * its 2x2 luma block.
 */
package com.tencent.ocr.sdk.utils;

/**
 * NV21 帧裁剪。
 */
public final class Nv21Clipper {
    private Nv21Clipper() {
    }

    /**
     * 从 width x height 的 NV21 帧中裁出 (left, top) 起 clipWidth x clipHeight 的区域；
     * 起点与尺寸取偶数，区域越界时返回 null。
     */
    public static byte[] clip(byte[] data, int width, int height, int left, int top, int clipWidth, int clipHeight) {
        // Clearing the lowest bit rounds down to an even value: left 101, top 51 and a 201x101
        // size become 100, 50 and 200x100.
        int x = left & ~1;
        int y = top & ~1;
        int w = clipWidth & ~1;
        int h = clipHeight & ~1;
        if (data == null || x < 0 || y < 0 || w <= 0 || h <= 0 || x + w > width || y + h > height
                || data.length < width * height * 3 / 2) {
            return null;
        }
        // Y is w*h bytes and VU is w*h/2 bytes; 200x100 gives 30000 bytes.
        byte[] out = new byte[w * h * 3 / 2];
        for (int row = 0; row < h; row++) {
            System.arraycopy(data, (y + row) * width + x, out, row * w, w);
        }
        int uvStart = width * height;
        for (int row = 0; row < h / 2; row++) {
            // Chroma rows are half as many and start at row y/2; width and x are reused because
            // each VU pair covers two pixels. For a 640x480 frame the first row is read from
            // 307200 + 25*640 + 100.
            System.arraycopy(data, uvStart + (y / 2 + row) * width + x, out, w * h + row * w, w);
        }
        return out;
    }
}
