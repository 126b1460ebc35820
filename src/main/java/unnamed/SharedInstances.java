/*
 * Holds two shared policy objects; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

public final class SharedInstances {
    public static final SnapshotPolicy structuralEquality = new StructuralPolicy();
    /** Passed to address resolution to allow looking up a bare server nickname. */
    public static final TaggedPolicy lookupDefaults = new TaggedPolicy();

    private SharedInstances() {
    }
}
