/*
 * Holds the orientation of one alignment line and the rule for combining two reported positions of
 * it: merge keeps the smaller one when takeMin is set, and otherwise the larger.
 */
package unnamed;

/**
 * A line a layout reports to its parent, such as a text baseline: a horizontal line has a y
 * position, a vertical one an x position. When children report the same line, merger picks the
 * position that counts (for instance the smaller of two first baselines).
 */
public final class AlignmentLine {
    /** The position of a line that a layout does not report. */
    public static final int UNSPECIFIED = Integer.MIN_VALUE;

    public final boolean horizontal;
    public final boolean takeMin;

    public AlignmentLine(boolean horizontal, boolean takeMin) {
        this.horizontal = horizontal;
        this.takeMin = takeMin;
    }

    /**
     * UNSPECIFIED gets no special case here: under takeMin, merging with it gives UNSPECIFIED, and
     * under the max rule the other position wins.
     */
    public int merge(int position1, int position2) {
        return takeMin ? Math.min(position1, position2) : Math.max(position1, position2);
    }
}
