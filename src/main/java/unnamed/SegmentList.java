/*
 * An immutable pair; segments is a raw List, so the type of its entries is not checked.
 */
package unnamed;

import java.util.List;

/** The entries of a paged list loaded so far, and whether its source has more to give. */
public final class SegmentList {
    public final List segments;
    public final boolean hasMore;

    public SegmentList(List segments, boolean hasMore) {
        this.segments = segments;
        this.hasMore = hasMore;
    }
}
