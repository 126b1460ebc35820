/*
 * Holds what the server sent back on accepting a file transfer, so the data connection can be
 * opened and fed.
 */
package unnamed;

/**
 * A file transfer the server accepted: its server-side id (serverftfid), the port of its data
 * connection, the size of the file, and the key that must go out first on the data connection.
 */
public final class TransferInfo {
    public final String ftId;
    public final int port;
    public final long size;
    public final String command;

    public TransferInfo(String ftId, int port, long size, String command) {
        this.ftId = ftId;
        this.port = port;
        this.size = size;
        this.command = command;
    }
}
