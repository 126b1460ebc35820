/*
 * Provides a shared function object that, given a Context, returns a connectivity checker for its
 * application context. A real network checker is returned only when the ConnectivityManager
 * service exists and the network-state permission check returns 0; otherwise, or if building the
 * checker throws, a fixed unknown-state checker is returned.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityCheckerFactory extends FunctionReferenceBase implements ActionCallback2 {

    /**
     * Arity 1 and the name and signature describe the referenced factory function to the
     * function-reference base class.
     */
    public static final ConnectivityCheckerFactory CONNECTIVITY_CHECKER = new ConnectivityCheckerFactory(1, AppUiUtils.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object arg) {
        // The application context is used so the checker does not hold on to a shorter-lived
        // context passed in.
        Context app = ((Context) arg).getApplicationContext();
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        if (manager != null && AppUiUtils.checkPermissionGranted(app, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            try {
                return new NetworkConnectivityChecker(manager);
            } catch (Exception ignored) {
                return UnknownConnectivityChecker.INSTANCE;
            }
        }
        return UnknownConnectivityChecker.INSTANCE;
    }

    public ConnectivityCheckerFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
