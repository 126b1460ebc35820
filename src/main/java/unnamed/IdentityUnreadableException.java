/*
 * A checked exception that carries only a message; callers must catch it or declare it.
 */
package unnamed;

/**
 * The saved identity exists but can't be decrypted; it is kept, and no new one is made. The
 * message is meant for the user.
 */
public final class IdentityUnreadableException extends Exception {
    public IdentityUnreadableException(String message) {
        super(message);
    }
}
