/*
 * The reported resource type is BitmapDrawable. The pixel data, its byte size and its release all
 * stay with the wrapped bitmap result.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * 把位图结果包成 BitmapDrawable 的结果：每次 get 都新建 drawable，大小与回收交给位图结果
 */
public final class DrawableResult implements LoadResult<BitmapDrawable> {
    public final Resources resources;

    public final LoadResult<Bitmap> bitmapResult;

    public DrawableResult(Resources resources, LoadResult<Bitmap> bitmapResult) {
        this.resources = resources;
        this.bitmapResult = bitmapResult;
    }

    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public BitmapDrawable get() {
        // Passing Resources lets BitmapDrawable take the display density, so its intrinsic size
        // matches the screen and not the bitmap's own density.
        return new BitmapDrawable(resources, bitmapResult.get());
    }

    @Override
    public int getSize() {
        return bitmapResult.getSize();
    }

    @Override
    public void recycle() {
        bitmapResult.recycle();
    }
}
