/*
 * Is an immutable holder with four fields set once in the constructor. It has no equals or
 * hashCode of its own, so two specs holding the same values compare by identity.
 */
package unnamed;

/**
 * The font part of a span's style: family, weight, style and synthesis, each null when the span
 * leaves it to the text.
 */
public final class TextSpanSpec {
    public final FontFamily fontFamily;
    public final FontWeightValue fontWeight;
    public final FontStyle fontStyle;
    public final FontSynthesis fontSynthesis;

    public TextSpanSpec(FontFamily fontFamily, FontWeightValue fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }
}
