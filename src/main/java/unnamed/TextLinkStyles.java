/*
 * Holds four styles set once. equals and hashCode compare all four, treating two nulls in the same
 * slot as equal, so two separately built instances with equal styles compare and hash alike.
 */
package unnamed;

/** The span styles of a link: plain, and while focused, hovered or pressed; each may be null. */
public final class TextLinkStyles {
    public final SpanAttributes style;
    public final SpanAttributes focusedStyle;
    public final SpanAttributes hoveredStyle;
    public final SpanAttributes pressedStyle;

    public TextLinkStyles(SpanAttributes style, SpanAttributes focusedStyle, SpanAttributes hoveredStyle, SpanAttributes pressedStyle) {
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.hoveredStyle = hoveredStyle;
        this.pressedStyle = pressedStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextLinkStyles)) {
            return false;
        }
        TextLinkStyles styles = (TextLinkStyles) other;
        // Each slot is compared null-aware, and all four must match.
        return EqualsUtil.areEqual(this.style, styles.style) && EqualsUtil.areEqual(this.focusedStyle, styles.focusedStyle)
                && EqualsUtil.areEqual(this.hoveredStyle, styles.hoveredStyle) && EqualsUtil.areEqual(this.pressedStyle, styles.pressedStyle);
    }

    @Override
    public final int hashCode() {
        // A null slot adds 0 and each earlier result is multiplied by 31 before the next slot is
        // added, so slots in different positions weigh differently.
        int result = this.style == null ? 0 : this.style.hashCode();
        result = result * 31 + (this.focusedStyle == null ? 0 : this.focusedStyle.hashCode());
        result = result * 31 + (this.hoveredStyle == null ? 0 : this.hoveredStyle.hashCode());
        return result * 31 + (this.pressedStyle == null ? 0 : this.pressedStyle.hashCode());
    }
}
