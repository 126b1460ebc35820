/*
 * Expands each span range of a text into itself, plus at most one styled copy for the chosen link.
 * ref is shared across calls, so the expansion happens only once per pass over the text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Invoked with each SpanRange of a text, it returns the ranges that take its place (kind 23): the
 * first range that is the link itself is kept and followed by a range of style over the same
 * characters, so the style draws over the link's own; a null style adds nothing. Every other range
 * stays as it is.
 */
public final class nb implements ActionCallback2 {
    public final StyleRef ref;
    public final SpanRange link;
    public final Object style;
    public final byte kind;

    public nb(StyleRef ref, SpanRange link, Object style, byte kind) {
        this.ref = ref;
        this.link = link;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        SpanRange range = (SpanRange) arg;
        // Capacity 2: the range itself and at most one style range.
        List ranges = new ArrayList(2);
        ranges.add(range);
        // A range matches only if it is a LinkAnnotation with exactly the link's start and end.
        boolean isLink = range.item instanceof LinkAnnotation && range.start == link.start && range.end == link.end;
        // ref.found stops later ranges with the same bounds from getting the style again.
        if (isLink && !ref.found) {
            ref.found = true;
            if (style != null) {
                // The style range comes after the link so it lies over it; its tag is empty.
                ranges.add(new SpanRange(style, range.start, range.end, ""));
            }
        }
        return ranges;
    }
}
