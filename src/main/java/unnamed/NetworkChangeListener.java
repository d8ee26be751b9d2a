/*
 * Calls NetworkMonitor.refreshNetworkState whenever a network becomes available or is lost, after
 * the base callback has run.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeListener extends ConnectivityManager.NetworkCallback {

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        NetworkMonitor.refreshNetworkState();
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        NetworkMonitor.refreshNetworkState();
    }
}
