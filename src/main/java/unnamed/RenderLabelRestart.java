/*
 * Holds every argument of one RenderLabel call, so that the composer can run the call again when
 * its scope is invalidated. All fields are final and set at construction, and invoke hands them
 * back unchanged together with the composer it is given.
 */
package unnamed;

import java.util.Map;

/**
 * The restart block of ComposeComponents.RenderLabel: reruns it with the arguments it resolved.
 */
public final class RenderLabelRestart implements ComposableLambda {
    public final TextContent text;
    public final ComposeModifier modifier;
    public final long color;
    public final long fontSize;
    public final long letterSpacing;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final Map inlineContent;
    public final ActionCallback2 onTextLayout;
    public final TextStyleSpec style;
    /**
     * The two changed-bit words of the captured call; only changed is adjusted before it is
     * reused.
     */
    public final int changed;
    public final int changed1;

    public RenderLabelRestart(TextContent text, ComposeModifier modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent,
            ActionCallback2 onTextLayout, TextStyleSpec style, int changed, int changed1) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.inlineContent = inlineContent;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 of changed is set, which is the bit a composable body here gives shouldExecute as
        // its first argument. The word then passes through ComposerUtils.updateChangedFlags, while
        // changed1 is passed on as captured.
        ComposeComponents.RenderLabel(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing,
                this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent,
                this.onTextLayout, this.style, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1),
                this.changed1);
        return Unit.INSTANCE;
    }
}
