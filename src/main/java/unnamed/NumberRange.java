/*
 * Adds nothing to NumberProgression; the constructor passes first, last and step to it unchanged.
 */
package unnamed;

/**
 * A progression built from its first value, its bound and its step.
 */
public final class NumberRange extends NumberProgression {
    public NumberRange(int first, int last, int step) {
        super(first, last, step);
    }
}
