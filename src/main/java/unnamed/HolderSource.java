package unnamed;

/**
 * The decay a fling follows once the finger lifts, which a ResourceHolder is given.
 */
public interface HolderSource {
}
