/*
 * Reasons a connection ended, where the ordinal itself carries meaning.
 */
package unnamed;

/**
 * Why a connection ended. AppState.onDisconnected picks its message by the ordinal, so the order
 * is fixed: the reasons carrying the server's text (NO_SUCH_HOST, CANT_CONNECT, NETWORK_ERROR,
 * NETWORK_GONE, the kicks, BANNED, SHUT_DOWN, BY_SERVER, SERVER_ERROR) read it from
 * ServerClient.serverMessage.
 */
public enum DisconnectReason {
    /**
     * Adding or reordering constants shifts the ordinals and changes which message
     * AppState.onDisconnected shows, so a new reason has to go last.
     */
    NO_ANSWER,
    NO_SUCH_HOST,
    CANT_CONNECT,
    NETWORK_ERROR,
    NETWORK_GONE,
    SERVER_SILENT,
    SERVER_STOPPED,
    LOST,
    KICKED_FROM_CHANNEL,
    KICKED,
    BANNED,
    SHUT_DOWN,
    BY_SERVER,
    SERVER_ERROR,
    HANDSHAKE
}
