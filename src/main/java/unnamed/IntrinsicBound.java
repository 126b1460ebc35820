/*
 * Chooses whether the smallest or the largest intrinsic measurement is asked for.
 */
package unnamed;

/**
 * Which intrinsic size a child reports: the smallest it can take or the largest it needs.
 */
public enum IntrinsicBound {
    Min,
    Max
}
