package unnamed;

/**
 * The prefetch state of a lazy layout, found through the traversable prefetch state nodes of its
 * subtree. Nothing is prefetched ahead here: items are composed when they are measured.
 */
public final class PrefetchState {
}
