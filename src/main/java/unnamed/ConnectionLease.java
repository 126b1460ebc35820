/*
 * A mutable holder with one public field, null until something assigns it.
 */
package unnamed;

/** A response under construction, and the exchange that carries it and reads its body. */
public final class ConnectionLease {
    public CallExchange exchange;
}
