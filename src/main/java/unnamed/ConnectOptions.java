/*
 * A value holder filled once by its constructor. Nothing here checks the port range or tests the
 * strings for null, so callers must supply usable values.
 */
package unnamed;

/**
 * What a connection needs: the server's address, the identity it signs in with (config), the
 * nickname, the file-transfer setting and the channel to join with its password.
 */
public final class ConnectOptions {
    public final String host;
    /**
     * Stored exactly as given; no default port is substituted here.
     */
    public final int port;
    public final IdentityKey config;
    public final String nickname;
    public final String fileTx;
    public final String channel;
    public final String channelPassword;

    public ConnectOptions(String host, int port, IdentityKey config, String nickname, String fileTx, String channel, String channelPassword) {
        this.host = host;
        this.port = port;
        this.config = config;
        this.nickname = nickname;
        this.fileTx = fileTx;
        this.channel = channel;
        this.channelPassword = channelPassword;
    }
}
