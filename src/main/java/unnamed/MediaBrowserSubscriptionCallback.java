/*
 * Framework MediaBrowser subscription callback built around a compat callback object. Loaded
 * children are converted with MediaBrowserCompat.MediaItem.fromMediaItemList, and errors are
 * ignored.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.support.v4.media.MediaBrowserCompat;

import java.util.List;

public class MediaBrowserSubscriptionCallback<T> extends MediaBrowser.SubscriptionCallback {
    public final MediaBrowserCompat.i.b itemCallback;

    public MediaBrowserSubscriptionCallback(MediaBrowserCompat.i.b callback) {
        this.itemCallback = callback;
    }

    @Override 
    public final void onChildrenLoaded(String str, List<MediaBrowser.MediaItem> list) {
        MediaBrowserCompat.MediaItem.fromMediaItemList(list);
    }

    @Override 
    public final void onError(String str) {
    }
}
