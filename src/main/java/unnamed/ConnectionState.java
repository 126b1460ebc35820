/*
 * DISCONNECTED is ordinal 0 and DISCONNECTING is 3. Adding a constant before CONNECTED shifts the
 * ordinals ConnectionTask compares.
 */
package unnamed;

/**
 * Where a connection to the voice server stands. The order is relied on: ConnectionTask resets a
 * CONNECTING connection (ordinal 1) and politely leaves a CONNECTED one (ordinal 2).
 */
public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING
}
