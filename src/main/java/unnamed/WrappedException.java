/*
 * Unchecked wrapper; the field and getCause both give the wrapped throwable.
 */
package unnamed;

/**
 * Carries an exception thrown while dispatching a coroutine; cause is the exception itself.
 */
public final class WrappedException extends RuntimeException {
    public final Throwable cause;

    public WrappedException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }
}
