package unnamed;

/**
 * An animation spec turned into vectors for a converter.
 */
public interface kn2 {
    /** Whether the animation runs forever. */
    boolean a();
}
