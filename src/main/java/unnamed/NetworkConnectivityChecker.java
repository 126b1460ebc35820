/*
 * Reports whether the device is online from the capabilities of the active network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Tells whether the device is online from the connectivity manager's active network: online when
 * that network has internet access and, where it says so, validated access.
 */
public class NetworkConnectivityChecker {
    public final ConnectivityManager manager;

    public NetworkConnectivityChecker(ConnectivityManager manager) {
        this.manager = manager;
    }

    public boolean isOnline() {
        Network network = manager.getActiveNetwork();
        // With no active network the device counts as offline, and capabilities are never queried.
        if (network == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // Both capabilities are required, so a network that reports internet access but is not yet
        // validated, such as one behind a sign-in portal, still counts as offline.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
