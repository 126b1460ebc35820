/*
 * Declares one cancel method for work that is already running.
 */
package unnamed;

/**
 * Something running that can be cancelled.
 */
public interface CancelHandle {
    void cancel();
}
