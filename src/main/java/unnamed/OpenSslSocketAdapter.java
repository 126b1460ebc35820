/*
 * Calls four socket methods of one socket class through reflection. The constructor looks them all
 * up, so it fails with NoSuchMethodException unless all four exist, and isAvailable can then
 * return true. configureProtocols must run before the handshake to set tickets, host name and
 * ALPN, and selectProtocol reads the negotiated protocol afterwards. Sockets of any other class
 * are left alone.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Sets session tickets, the host name and ALPN on Conscrypt's OpenSSLSocketImpl through its own
 * methods, found by reflection on the given socket class.
 */
public final class OpenSslSocketAdapter implements SocketProvider {
    public final Class sslSocketClass;
    public final Method setUseSessionTickets;
    public final Method setHostname;
    public final Method getAlpnSelectedProtocol;
    public final Method setAlpnProtocols;

    public OpenSslSocketAdapter(Class sslSocketClass) throws NoSuchMethodException {
        this.sslSocketClass = sslSocketClass;
        // getDeclaredMethod finds a method declared on this exact class at any access level. The
        // other three use getMethod, which finds public methods, inherited ones included.
        this.setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", Boolean.TYPE);
        this.setHostname = sslSocketClass.getMethod("setHostname", String.class);
        this.getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
        this.setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
    }

    @Override
    public final boolean isAvailable() {
        // The methods were all found when this adapter was made.
        return true;
    }

    @Override
    public final boolean isSupported(SSLSocket sslSocket) {
        return this.sslSocketClass.isInstance(sslSocket);
    }

    @Override
    public final void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        if (!isSupported(sslSocket)) {
            return;
        }
        try {
            // Session tickets are switched on for every supported socket, whatever the host or
            // protocols are.
            this.setUseSessionTickets.invoke(sslSocket, true);
            if (hostname != null) {
                this.setHostname.invoke(sslSocket, hostname);
            }
            // ALPN wants each protocol name prefixed by its length in one byte.
            ByteArrayOutputStream names = new ByteArrayOutputStream();
            // Each name becomes a length byte followed by its UTF-8 bytes. For example, "h2" and
            // "http/1.1" give 2,'h','2',8,'h','t','t','p','/','1','.','1'.
            for (Object name : PlatformSupport.alpnProtocolNames(protocols)) {
                byte[] bytes = ((String) name).getBytes(StandardCharsets.UTF_8);
                names.write(bytes.length);
                names.write(bytes, 0, bytes.length);
            }
            this.setAlpnProtocols.invoke(sslSocket, names.toByteArray());
        } catch (IllegalAccessException e) {
            // Failures inside the reflected calls surface as AssertionError, not as checked
            // exceptions.
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket sslSocket) {
        if (!isSupported(sslSocket)) {
            return null;
        }
        try {
            byte[] protocol = (byte[]) this.getAlpnSelectedProtocol.invoke(sslSocket);
            // A null array means no protocol was negotiated, so null is returned.
            return protocol != null ? new String(protocol, StandardCharsets.UTF_8) : null;
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            // A socket that has not finished its handshake has no native state yet.
            Throwable cause = e.getCause();
            // Only a NullPointerException with exactly the message "ssl == null" turns into null.
            // Any other cause is rethrown as an AssertionError.
            if (cause instanceof NullPointerException && "ssl == null".equals(cause.getMessage())) {
                return null;
            }
            throw new AssertionError(e);
        }
    }
}
