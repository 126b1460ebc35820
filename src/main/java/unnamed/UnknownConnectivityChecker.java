/*
 * Reports the device as online in every case, through one shared instance.
 */
package unnamed;

/**
 * The checker used when the network state cannot be read: it takes the device to be online, so
 * requests are never held back on a guess.
 */
public final class UnknownConnectivityChecker extends NetworkConnectivityChecker {
    public static final UnknownConnectivityChecker INSTANCE = new UnknownConnectivityChecker();

    private UnknownConnectivityChecker() {
        // Passes null, because this checker reads no platform state.
        super(null);
    }

    @Override
    public boolean isOnline() {
        return true;
    }
}
