/*
 * Exposes the FloatMath static helpers under a second class name and adds nothing of its own.
 */
package unnamed;

/**
 * Another name of the FloatMath helpers (materialize).
 */
public class Modifiers extends FloatMath {
    protected Modifiers() {
    }
}
