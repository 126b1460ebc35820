/*
 * A three-state value for the UI, coarser than ConnectionState, with no disconnecting phase.
 */
package unnamed;

/**
 * The phase the app's UI shows for the voice-server connection: none, being set up, or up.
 */
public enum ConnectionStatus {
    IDLE,
    CONNECTING,
    CONNECTED
}
