/*
 * Image-load target that ties a load, keyed by its image address, to ProgressManager. A drawable
 * result registers this object as a progress listener. Failure, clearing or a file result remove
 * the listener for the key. Lifecycle callbacks do nothing, and the request is only stored for the
 * loader.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.File;

public abstract class DrawableTarget implements ImageTarget<File>, ProgressListener {

	public final String key;
	public ImageRequest request;

	/**
	 * 构造函数
	 *
	 * @param key 图片地址
	 */
	public DrawableTarget(String key) {
		this.key = key;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onLoadFailed(Drawable errorDrawable) {
		ProgressManager.removeListener(key);
	}

	@Override
	public void onResourceReady(File resource) {
		ProgressManager.removeListener(key);
	}

	@Override
	public void onResourceReady(Drawable resource) {
		// Registers under the key with everything from the first '?' on removed, e.g. 'a.png?w=1'
		// becomes 'a.png'.
		ProgressManager.listeners.put(key.split("\\?")[0], this);
	}

	@Override
	public void onLoadCleared(Drawable placeholder) {
		ProgressManager.removeListener(key);
	}

	@Override
	public void getSize(SizeReadyCallback cb) {
		// Both sides are given as Integer.MIN_VALUE; if ImageUtils rejects that pair, the fail
		// call receives the message instead.
		if (ImageUtils.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
			cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
		} else {
			PushProviderUtils.fail("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
		}
	}

	@Override
	public void removeSizeCallback(SizeReadyCallback cb) {
	}

	@Override
	public ImageRequest getRequest() {
		return request;
	}

	@Override
	public void setRequest(ImageRequest request) {
		this.request = request;
	}

}
