/*
 * Returns true only when the active network is connected and its type is
 * ConnectivityManager.TYPE_WIFI. No service, no network, or a connected non-Wi-Fi network all give
 * false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型：当前联网的是否为 Wi-Fi
 */
public final class NetworkTypes {
    private NetworkTypes() {
    }

    public static boolean isActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
