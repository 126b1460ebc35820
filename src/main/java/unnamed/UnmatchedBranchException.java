/*
 * Unchecked, with no message or cause, so code that throws it need not declare it.
 */
package unnamed;

/**
 * Thrown where a switch meets a value none of its branches covers.
 */
public final class UnmatchedBranchException extends RuntimeException {
    public UnmatchedBranchException() {
        super();
    }
}
