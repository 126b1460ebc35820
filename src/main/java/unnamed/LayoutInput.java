/*
 * Immutable record of everything a text layout was made from, used as a value. equals compares the
 * object fields through EqualsUtil.areEqual, and compares the numbers, flag, enum and packed
 * constraints directly. hashCode hashes the same ten fields in the same order.
 */
package unnamed;

import java.util.List;

/**
 * Everything a text layout was made from: the text, its style, the placeholders, the line limits
 * and overflow, the density, direction and font resolver, and the constraints.
 */
public final class LayoutInput {
    public final TextContent text;
    public final TextStyleSpec style;
    /**
     * A plain List, so placeholder equality is decided by EqualsUtil.areEqual on the two lists.
     */
    public final List placeholders;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final Density density;
    public final LayoutDirection direction;
    public final FontSource fontResolver;
    /**
     * The packed constraints are compared as one long, so two inputs differing only in a min or
     * max bound are unequal.
     */
    public final long constraints;

    public LayoutInput(TextContent text, TextStyleSpec style, List placeholders, int maxLines, boolean softWrap, int overflow, Density density, LayoutDirection direction, FontSource fontResolver, long constraints) {
        this.text = text;
        this.style = style;
        this.placeholders = placeholders;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.density = density;
        this.direction = direction;
        this.fontResolver = fontResolver;
        this.constraints = constraints;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; it also lets an instance equal itself without comparing fields.
        if (this == other) {
            return true;
        }
        if (!(other instanceof LayoutInput)) {
            return false;
        }
        LayoutInput that = (LayoutInput) other;
        return EqualsUtil.areEqual(this.text, that.text) && EqualsUtil.areEqual(this.style, that.style)
                && EqualsUtil.areEqual(this.placeholders, that.placeholders) && this.maxLines == that.maxLines
                && this.softWrap == that.softWrap && this.overflow == that.overflow
                && EqualsUtil.areEqual(this.density, that.density) && this.direction == that.direction
                && EqualsUtil.areEqual(this.fontResolver, that.fontResolver) && this.constraints == that.constraints;
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes the ints, boolean and long, which allocates on every call.
        return java.util.Objects.hash(this.text, this.style, this.placeholders, this.maxLines, this.softWrap, this.overflow,
                this.density, this.direction, this.fontResolver, this.constraints);
    }
}
