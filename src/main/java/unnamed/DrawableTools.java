/*
 * Static drawable helpers. resize renders any drawable into a new ARGB_8888 bitmap of the
 * requested size, and tint applies a color through DrawableCompat.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 图标按给定宽高重画、着色
 */
public final class DrawableTools {

    private DrawableTools() {
    }

    /**
     * 图标画成给定宽高的位图图标（其固有尺寸即为宽高）；宽高都未给时原样返回，只给一边时另一边用图标自身的尺寸
     */
    public static Drawable resize(Drawable source, Context context, Integer width, Integer height) {
        if (width == null && height == null) {
            return source;
        }
        // For example, width 48 with a null height on a 24x32 drawable gives a 48x32 bitmap.
        int w = width != null ? width : source.getIntrinsicWidth();
        int h = height != null ? height : source.getIntrinsicHeight();
        // createBitmap rejects zero or negative sizes, and a drawable with no intrinsic size
        // reports -1, so those cases return the source unchanged.
        if (w <= 0 || h <= 0) {
            return source;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // setBounds changes the source drawable's own bounds as a side effect.
        source.setBounds(0, 0, w, h);
        source.draw(canvas);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * 着色；颜色为空时不变
     */
    public static void tint(Drawable drawable, Integer color) {
        if (color != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }
}
