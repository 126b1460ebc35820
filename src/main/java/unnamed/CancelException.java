/*
 * Signals a file transfer cancelled by the user, with a fixed message and no cause.
 */
package unnamed;

/**
 * A file transfer stopped because the user cancelled it; the server side is stopped before this
 * is thrown, and whatever was written so far is left to the caller to discard.
 */
public final class CancelException extends Exception {
    public CancelException() {
        super("The transfer was cancelled");
    }
}
