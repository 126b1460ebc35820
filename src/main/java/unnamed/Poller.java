/*
 * Single-step contract: callers keep calling advance until it returns true.
 */
package unnamed;

/**
 * Something driven by repeated polls: advance does one step and returns true once it is done.
 */
public interface Poller {
    boolean advance();
}
