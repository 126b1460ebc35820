/*
 * A checked exception whose message is the user-facing text of a failed update step.
 */
package unnamed;

/** An update check, download or package check that failed; its message is shown to the user. */
public final class UpdateException extends Exception {
    public UpdateException(String message) {
        super(message);
    }
}
