/*
 * Target of an image load. It receives lifecycle calls, the placeholder and error drawables and
 * the final resource, and it holds the request attached to it. Its size is reported asynchronously
 * through a callback, which can be removed.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * 图片加载的目标：接收加载过程的各个阶段和结果
 */
public interface ResourceTarget<R> {

    void onStart();

    void onStop();

    void onDestroy();

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(Object resource);

    void onLoadCleared(Drawable placeholder);

    /**
     * 取目标尺寸，得到后回调
     */
    void getSize(SizeReadyCallback callback);

    void removeCallback(SizeReadyCallback callback);

    void setRequest(ImageRequest request);

    ImageRequest getRequest();
}
