/*
 * Cuts a TextContent's ranges down to a window and makes new SpanRange objects whose offsets count
 * from the window's start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpanRanges {
    private SpanRanges() {
    }

    /**
     * The ranges of text overlapping start..end, clipped to it and counted from start; filter, if
     * given, keeps only the items it answers Boolean.TRUE for. Null when text has no ranges.
     */
    public static List slice(TextContent text, int start, int end, ActionCallback2 filter) {
        List ranges = text.ranges;
        if (ranges == null) {
            return null;
        }
        // The result is empty, not null, when nothing overlaps.
        ArrayList result = new ArrayList(ranges.size());
        int count = ranges.size();
        for (int i = 0; i < count; i++) {
            SpanRange range = (SpanRange) ranges.get(i);
            if (filter != null && !Boolean.TRUE.equals(filter.invoke(range.item))) {
                continue;
            }
            // A collapsed window keeps ranges that touch that point, ends included. Otherwise a
            // range must truly overlap the window, or be empty and lie at or after start and
            // before end. Example: window 5..10 with range 8..12 gives 3..5, while range 10..10 is
            // dropped.
            boolean overlaps = start == end ? range.start <= start && start <= range.end
                    : range.start < end && start < range.end || range.start == range.end && start <= range.start && range.start < end;
            if (overlaps) {
                result.add(new SpanRange(range.item, Math.max(range.start, start) - start, Math.min(range.end, end) - start, range.tag));
            }
        }
        return result;
    }
}
