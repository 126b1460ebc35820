/*
 * Fills in the default styles only on links that lack their own, and keeps the range's position
 * and tag.
 */
package unnamed;

/**
 * Invoked with a SpanRange of a text: a link range whose link has no styles of its own comes back
 * with the link carrying styles; any other range comes back as it is.
 */
public final class LinkStyleApplier implements ActionCallback2 {
    public final TextLinkStyles styles;
    public final byte kind;

    public LinkStyleApplier(TextLinkStyles styles, byte kind) {
        this.styles = styles;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        SpanRange range = (SpanRange) arg;
        if (!(range.item instanceof LinkAnnotation) || ((LinkAnnotation) range.item).getStyle() != null) {
            return range;
        }
        LinkAnnotation styled;
        // Only UrlLinkAnnotation and LinkClickable are rebuilt with styles; any other unstyled
        // link subclass comes back unchanged.
        if (range.item instanceof UrlLinkAnnotation) {
            styled = new UrlLinkAnnotation(((UrlLinkAnnotation) range.item).url, styles);
        } else if (range.item instanceof LinkClickable) {
            styled = new LinkClickable(((LinkClickable) range.item).tag, styles);
        } else {
            return range;
        }
        // A new range is made around the restyled link; the original range and link are left
        // unchanged.
        return new SpanRange(styled, range.start, range.end, range.tag);
    }
}
