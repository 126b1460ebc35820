/*
 * Unchecked exception that carries only a detail message.
 */
package unnamed;

public final class InternalFailureException extends RuntimeException {
    public InternalFailureException(String detailMessage) {
        super(detailMessage);
    }
}
