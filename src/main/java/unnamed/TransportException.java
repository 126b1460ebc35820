/*
 * Checked exception that carries only a message, with no cause or extra fields.
 */
package unnamed;

public final class TransportException extends Exception {
    public TransportException(String message) {
        super(message);
    }
}
