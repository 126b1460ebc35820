/*
 * A composable lambda with three variants chosen by `kind`, each stored by its own constructor and
 * run by `invoke`. Kind 0 renders a channel section from channel info, a list and callbacks. Kind
 * 1 renders a panel around a content block. Kind 2 draws a filled text field's indicator. The
 * three generic fields `subject`, `items` and `extra` are shared, so each constructor must store
 * the same types that its branch in `invoke` casts them back to.
 */
package unnamed;

import java.util.List;

public final class ContentLambda implements ComposableLambda {
    /**
     * Selects the branch in invoke: 0 is the channel section, 2 is the indicator, and 1 or any
     * other value falls to the default panel branch.
     */
    public final byte kind;
    public final ValueProvider callback;
    public final boolean enabled;
    /**
     * Holds a different type for each kind, and its cast in invoke must match the constructor that
     * filled it.
     */
    public final Object subject;
    public final Object items;
    public final Object extra;

    public ContentLambda(ChannelUpdate channelInfo, List list, boolean enabled, ActionCallback2 onSelect, ValueProvider callback, int changedFlags) {
        this.kind = 0;
        this.subject = channelInfo;
        this.items = list;
        this.enabled = enabled;
        this.extra = onSelect;
        this.callback = callback;
    }

    public ContentLambda(ValueProvider callback, ComposeModifier composeModifier, boolean enabled, ComposableLambda contentBlock, ContentOptions contentOptions, int changedFlags) {
        this.kind = (byte) 1;
        this.callback = callback;
        this.subject = composeModifier;
        this.enabled = enabled;
        this.items = contentBlock;
        this.extra = contentOptions;
    }

    /** The container of a filled text field: its background and indicator line, which follow enabled and the field's interactions. */
    public ContentLambda(boolean enabled, TextShape interactionSource, ColorScheme colors, Shape shape) {
        this.kind = (byte) 2;
        // Case 2 of invoke never reads callback, so this variant leaves it null.
        this.callback = null;
        this.enabled = enabled;
        this.subject = interactionSource;
        this.items = colors;
        this.extra = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit done = Unit.INSTANCE;
        Object obj3 = this.extra;
        Object obj4 = this.items;
        Object obj5 = this.subject;
        switch (b) {
            case 0: {
                ChannelUpdate channelInfo = (ChannelUpdate) obj5;
                List list = (List) obj4;
                ActionCallback2 onSelect = (ActionCallback2) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The same constant is passed on every call, whatever flags the caller supplied.
                int flags = ComposerUtils.updateChangedFlags(24577);
                ChannelSection.render(channelInfo, list, this.enabled, onSelect, this.callback, composer, flags);
                return done;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Passes bit 0 of changed and whether its two low bits differ from 2. For example,
                // changed = 2 gives (0, false) and changed = 3 gives (1, true).
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Defaults bits 8, 0x40 and 0x80: the plain modifier and the standard focused
                    // and unfocused indicator widths.
                    TaggedPolicy.INSTANCE.DrawIndicator(this.enabled, (TransitionState) obj5, null, (ColorScheme) obj4, (Shape) obj3, 0.0f, 0.0f, composer, 0, 200);
                } else {
                    // Skipping keeps the composer's group structure in step when the body is not
                    // run.
                    composer.skipToGroupEnd();
                }
                return done;
            }
            // Handles kind 1, the panel variant.
            default: {
                ComposeModifier modifier = (ComposeModifier) obj5;
                ComposableLambda content = (ComposableLambda) obj4;
                ContentOptions options = (ContentOptions) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ComposerUtils.updateChangedFlags(1572865);
                ChannelUtils.renderPanel(this.callback, modifier, this.enabled, content, options, composer, flags);
                return done;
            }
        }
    }
}
