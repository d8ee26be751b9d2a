/*
 * Image-load target whose resource is a File. It keeps only the request it is given and leaves
 * every lifecycle and load callback empty. It asks for the size Integer.MIN_VALUE by
 * Integer.MIN_VALUE.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.File;

public final class FileTarget implements ResourceTarget<File> {
    public ImageRequest request;

    @Override
    public void onStart() {
    }

    @Override
    public void removeCallback(SizeReadyCallback callback) {
    }

    @Override
    public void getSize(SizeReadyCallback callback) {
        // When ImageUtils.isValidDimensions accepts this pair, the callback gets the size right
        // away. Otherwise an IllegalArgumentException naming both values is thrown.
        if (ImageUtils.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            callback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
        } else {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
        }
    }

    @Override
    public void onResourceReady(Object resource) {
        // A resource that is not a File fails here with ClassCastException.
        File file = (File) resource;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * setRequest and getRequest store and return the same single field, so the last request set is
     * the one reported.
     */
    @Override
    public void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public ImageRequest getRequest() {
        return request;
    }
}
