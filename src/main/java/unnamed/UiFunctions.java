/*
 * Adds only a marker constant to FloatMath, and has a protected constructor.
 */
package unnamed;

/**
 * Another name of the FloatMath helpers.
 */
public class UiFunctions extends FloatMath {
    /** Marks the reusable-continuation slot of a DispatchedContinuation as taken. */
    public static final TagMatcher reusableClaimed = new TagMatcher("REUSABLE_CLAIMED", (byte) 1);

    protected UiFunctions() {
    }
}
