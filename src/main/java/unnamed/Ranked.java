/*
 * Holds nothing but the rank, which is fixed at construction.
 */
package unnamed;

/**
 * A value with a rank; lower ranks sort first.
 */
public class Ranked {
    public final int rank;

    public Ranked(int rank) {
        this.rank = rank;
    }
}
