/*
 * Stand-in for DanmakuFlameMaster's NativeBitmapFactory (tv.cjump.jni), which no registry serves:
 * there is no native bitmap allocator here, so bitmaps come from the ordinary Java heap.
 */
package tv.cjump.jni;

import android.graphics.Bitmap;

public class NativeBitmapFactory {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
