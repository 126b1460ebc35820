/*
 * A stateless segment with one shared instance; the private constructor blocks any other
 * instances.
 */
package unnamed;

/**
 * Closes the current sub-path; one shared INSTANCE.
 */
public final class ClosePath extends PathSegment {
    public static final ClosePath INSTANCE = new ClosePath();

    private ClosePath() {
        super(0);
    }
}
