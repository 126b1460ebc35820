/*
 * Answers two questions for the TLS setup: whether the platform's SSL socket API exists on this
 * device, and which protocol names to offer through ALPN.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    /** True on Android 10 (API 29) and later, where android.net.ssl.SSLSockets exists. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** The ALPN names of the protocols, leaving out http/1.0, which ALPN does not name. */
    public static List alpnProtocolNames(List protocols) {
        ArrayList names = new ArrayList();
        for (Object protocol : protocols) {
            // Compares by toString, so the list may hold protocol objects or plain strings;
            // http/1.0 is dropped and the rest keep their order.
            if (!"http/1.0".equals(protocol.toString())) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
