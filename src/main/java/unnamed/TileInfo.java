/*
 * Value holder for one tile: its index, bitmap, bounds, recycled flag and mutable flags. equals
 * compares only the index and the four bound edges. Two tiles with different bitmaps, recycled
 * state or flags are therefore equal when those values match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class TileInfo {
    public int flags;
    public final int index;
    public final RectF bounds;
    public final Bitmap bitmap;
    public final boolean recycled;

    public TileInfo(int index, Bitmap bitmap, RectF bounds, boolean recycled, int flags) {
        this.index = index;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.recycled = recycled;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TileInfo) {
            TileInfo other = (TileInfo) obj;
            // Float edges are compared with ==, so bounds must match exactly.
            return other.index == index
                    && other.bounds.left == bounds.left
                    && other.bounds.right == bounds.right
                    && other.bounds.top == bounds.top
                    && other.bounds.bottom == bounds.bottom;
        }

        // Any other type, including null, is never equal.
        return false;
    }
}
