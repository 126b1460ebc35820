/*
 * An immutable value for one styled run. Two Segments are equal when their text, all four style
 * flags and url match, with url compared in a way that accepts null. hashCode mixes the same
 * fields, so equal runs always hash alike. withText is the only way shown to derive one run from
 * another.
 */
package unnamed;

import java.util.Objects;

/**
 * One run of chat text with the same styles and link, as BbCodeParser splits a message; url is
 * the link target or null.
 */
public final class Segment {
    public final String text;
    public final boolean bold;
    public final boolean italic;
    public final boolean underline;
    public final boolean strike;
    public final String url;

    public Segment(String text, boolean bold, boolean italic, boolean underline, boolean strike, String url) {
        this.text = text;
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strike = strike;
        this.url = url;
    }

    /** A run that is only plain or bold, without a link, as saved chat history keeps it. */
    public Segment(String text, boolean bold) {
        // Italic, underline and strike are off and url is null, so such a run equals a full one
        // built with those same values.
        this(text, bold, false, false, false, null);
    }

    /** A copy of segment with text in place of its own, styles and link kept. */
    public static Segment withText(Segment segment, String text) {
        // Static, so segment must not be null; text is taken as given and is not checked.
        return new Segment(text, segment.bold, segment.italic, segment.underline, segment.strike, segment.url);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Segment)) {
            return false;
        }
        Segment segment = (Segment) other;
        // text must not be null or this throws, while url may be null; for example, runs that
        // differ only in strike are unequal.
        return this.text.equals(segment.text) && this.bold == segment.bold && this.italic == segment.italic
                && this.underline == segment.underline && this.strike == segment.strike && Objects.equals(this.url, segment.url);
    }

    @Override
    public final int hashCode() {
        // Throws on null text, as equals does.
        int result = this.text.hashCode();
        result = result * 31 + Boolean.hashCode(this.bold);
        result = result * 31 + Boolean.hashCode(this.italic);
        result = result * 31 + Boolean.hashCode(this.underline);
        result = result * 31 + Boolean.hashCode(this.strike);
        // Each field is folded in as result * 31 + hash, in a fixed order, and a null url adds 0;
        // swapping the bold and italic values can therefore change the hash.
        return result * 31 + (this.url == null ? 0 : this.url.hashCode());
    }

    @Override
    public final String toString() {
        // A null url prints as "null".
        return "Segment(text=" + this.text + ", bold=" + this.bold + ", italic=" + this.italic + ", underline=" + this.underline
                + ", strike=" + this.strike + ", url=" + this.url + ")";
    }
}
