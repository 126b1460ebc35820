/*
 * With a single method, a lambda can supply the on or off answer.
 */
package unnamed;

/**
 * Tells whether something is on.
 */
public interface BooleanSource {
    boolean isEnabled();
}
