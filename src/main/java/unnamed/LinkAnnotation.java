package unnamed;

/** A link over a range of text: what it opens is up to the subclass; its look is its styles. */
public abstract class LinkAnnotation {
    /** The styles the link is drawn with in its states, or null for the default link look. */
    public abstract TextLinkStyles getStyle();
}
