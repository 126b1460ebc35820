/*
 * Pairs a node's live scroll providers with the last values reported for them.
 */
package unnamed;

/**
 * The scroll positions of one semantics node as accessibility last reported them, so that a
 * later read can tell how far the node scrolled since.
 */
public final class ScrollObservation {
    public final int nodeId;
    public final ScrollAxisRange horizontalScroll;
    public final ScrollAxisRange verticalScroll;
    /**
     * Mutable and null until a value is stored, unlike the final providers beside it; null means
     * nothing was reported yet.
     */
    public Float oldHorizontal;
    public Float oldVertical;

    public ScrollObservation(int nodeId, ScrollAxisRange horizontalScroll, ScrollAxisRange verticalScroll) {
        this.nodeId = nodeId;
        this.horizontalScroll = horizontalScroll;
        this.verticalScroll = verticalScroll;
    }
}
