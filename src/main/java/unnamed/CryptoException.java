/*
 * Reports a failed encryption or decryption with its message and cause.
 */
package unnamed;

/**
 * A secret in the secure settings could not be encrypted or decrypted.
 */
public final class CryptoException extends Exception {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
