/*
 * Declares a source that supplies a Bitmap, plus an empty nested listener interface.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapSource {
    Bitmap getBitmap();

    interface Listener {
    }
}
