/*
 * Keeps CommandSender.activeNetwork in step with connectivity callbacks and ends the current
 * ServerClient's connection when its network changes or is lost. The teardown is queued on the
 * client's own executor as a ConnectionTask carrying a localized reason. onAvailable also restarts
 * the reconnect timer while a reconnect is pending and no connection exists.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.shengqiao.ts.debug.R;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Tracks which network carries the connection; a switch or loss of that network ends the current connection. */
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    @Override public final void onAvailable(Network network) {
        Network previous = CommandSender.activeNetwork;
        CommandSender.activeNetwork = network;
        // The first network seen, or the same one again, ends nothing; only a switch from a
        // different network does.
        if (previous != null && !previous.equals(network)) {
            ServerClient c = CommandSender.connection;
            if (c != null) {
                Context context = CommandSender.appContext;
                if (context == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                String reason = context.getString(R.string.end_network_changed);
                c.executor.execute(new ConnectionTask(c, reason, (byte) 1));
            }
        }
        if (((UiState) CommandSender.state.getValue()).reconnecting > 0 && CommandSender.connection == null) {
            // Restart the one-second reconnect timer.
            Future future = CommandSender.reconnectTask;
            // cancel(false) drops an attempt still waiting but lets one already running finish.
            if (future != null) {
                future.cancel(false);
            }
            CommandSender.reconnectTask = CommandSender.scheduler.schedule(new AppTaskRunner((byte) 4), 1L, TimeUnit.SECONDS);
        }
    }
    @Override public final void onLost(Network network) {
        // A loss of any other network is ignored, and activeNetwork is cleared before the teardown
        // is queued.
        if (network.equals(CommandSender.activeNetwork)) {
            CommandSender.activeNetwork = null;
            ServerClient c = CommandSender.connection;
            if (c != null) {
                Context context = CommandSender.appContext;
                if (context == null) {
                    Objects2.throwUninitialized("app");
                    throw null;
                }
                String reason = context.getString(R.string.end_network_gone);
                c.executor.execute(new ConnectionTask(c, reason, (byte) 1));
            }
        }
    }
}
