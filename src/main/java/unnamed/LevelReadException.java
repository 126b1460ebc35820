/*
 * A checked exception, so callers such as LevelConfirmLambda must catch or declare it.
 */
package unnamed;

/**
 * Thrown when the stored security level of the identity cannot be read.
 */
public class LevelReadException extends Exception {
    public LevelReadException(String message, Throwable cause) {
        super(message, cause);
    }
}
