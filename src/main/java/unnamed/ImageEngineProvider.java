/*
 * Single-constant enum that holds one Glide-backed ImageEngine for the picture selector, exposed
 * through Holder.INSTANCE. Each load and each pause or resume call first checks the context with
 * assertValidRequest and does nothing if the check fails.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * 图片选择器用的图片加载引擎，由 Glide 加载
 */
public enum ImageEngineProvider {

    GLIDE;

    /**
     * 加载引擎
     */
    public final ImageEngine engine = new GlideImageEngine();

    /**
     * 共用的引擎实例
     */
    public static final class Holder {
        /**
         * Reads the engine from the one enum constant, so every caller shares the same instance.
         */
        public static final ImageEngine INSTANCE = GLIDE.engine;
    }

    /**
     * 由 Glide 加载图片；页面已销毁时不加载
     */
    static final class GlideImageEngine implements ImageEngine {

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context).load(url).into(imageView);
            }
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                // override limits the decoded size to the given maximum width and height.
                Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
            }
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                // Album covers load as bitmaps at 180×180 and are center-cropped to fill the view.
                Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
            }
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                // Grid thumbnails use 200×200 with center crop, a bit larger than album covers.
                Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
            }
        }

        @Override
        public void pauseRequests(Context context) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                // Pause and resume act on all requests of the context, not on a single view.
                Glide.with(context).pauseRequests();
            }
        }

        @Override
        public void resumeRequests(Context context) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context).resumeRequests();
            }
        }
    }
}
