/*
 * Declares one cancel method for stoppable work that has not finished.
 */
package unnamed;

/**
 * Work that can be stopped before it ends.
 */
public interface Cancellable {
    void cancel();
}
