/*
 * Drawing cache for one danmaku item. It holds one BitmapHolder and a byte count in size. get
 * exposes the holder only while it has a main bitmap. recycle frees the main bitmap and any tile
 * grid, and sets width and height to zero.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 弹幕的绘制缓存：一张位图（过大时另存分块）及其占用的字节数
 */
public final class TileBuffer {

    public final BitmapHolder holder = new BitmapHolder();

    public int size;

    public BitmapHolder get() {
        // Returns null rather than an empty holder when no bitmap is set, so null means no cache.
        return holder.bitmap == null ? null : holder;
    }

    /**
     * 位图、画布与分块位图
     */
    public static final class BitmapHolder {
        public int width;
        public int height;
        public int density;
        public Bitmap bitmap;
        public Canvas canvas;
        public Bitmap[][] bitmapArray;

        /**
         * 回收分块位图
         */
        public void recycleBitmapArray() {
            Bitmap[][] array = bitmapArray;
            // The field is cleared before the tiles are recycled, so the holder no longer points
            // at bitmaps that are being freed.
            bitmapArray = null;
            if (array != null) {
                for (Bitmap[] row : array) {
                    for (Bitmap bitmap : row) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                    }
                }
            }
        }

        /**
         * 回收位图与分块位图
         */
        public void recycle() {
            width = 0;
            height = 0;
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            // Tiles are released even when there was no main bitmap.
            recycleBitmapArray();
        }
    }
}
