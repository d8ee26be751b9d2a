/*
 * Destination for an image load: it receives start, stop and destroy, the outcome as a typed
 * result or a Drawable, and holds the current request.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 带加载进度的图片目标：结果为 T，也可先收到一张 Drawable
 */
public interface ImageTarget<T> {

    void onStart();

    void onStop();

    void onDestroy();

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(T resource);

    void onResourceReady(Drawable resource);

    void onLoadCleared(Drawable placeholder);

    /**
     * 取目标尺寸，得到后回调
     */
    void getSize(SizeReadyCallback callback);

    void removeSizeCallback(SizeReadyCallback callback);

    void setRequest(ImageRequest request);

    ImageRequest getRequest();
}
