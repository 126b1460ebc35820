/*
 * Holds every argument of one RenderText call, so that the composer can run the call again when
 * its scope is invalidated. All fields are final and set at construction, and invoke hands them
 * back with the composer it is given.
 */
package unnamed;

/**
 * The restart block of ComposeComponents.RenderText: reruns it with the arguments it resolved.
 */
public final class RenderTextRestart implements ComposableLambda {
    public final String text;
    public final ComposeModifier modifier;
    public final long color;
    public final long fontSize;
    public final FontWeightValue fontWeight;
    /**
     * fontWeight and fontStyle are stored in constructor order, but RenderText takes fontStyle
     * first, so keep both orders in step when changing either list.
     */
    public final FontStyle fontStyle;
    public final long letterSpacing;
    public final TextDecorationValue textDecoration;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final TextStyleSpec style;
    public final int changed;
    public final int changed1;
    /**
     * The three changed-bit words of the captured call.
     */
    public final int changed2;

    public RenderTextRestart(String text, ComposeModifier modifier, long color, long fontSize, FontWeightValue fontWeight,
            FontStyle fontStyle, long letterSpacing, TextDecorationValue textDecoration, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, TextStyleSpec style, int changed, int changed1, int changed2) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed gets bit 0 set, as in RenderLabelRestart, and both changed and changed1 pass
        // through updateChangedFlags; changed2 is passed as captured and the invoke argument is
        // ignored.
        ComposeComponents.RenderText(this.text, this.modifier, this.color, this.fontSize, this.fontStyle, this.fontWeight,
                this.letterSpacing, this.textDecoration, this.lineHeight, this.overflow, this.softWrap, this.maxLines,
                this.minLines, this.style, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1),
                ComposerUtils.updateChangedFlags(this.changed1), this.changed2);
        return Unit.INSTANCE;
    }
}
