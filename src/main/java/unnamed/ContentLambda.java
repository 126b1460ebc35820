package unnamed;

import java.util.List;

/**
 * One class serves two renderers; kind selects which constructor's fields are read in invoke, so
 * the casts there depend on the constructor used.
 */
public final class ContentLambda implements ComposableLambda {
    public final byte kind;
    public final ValueProvider callback;
    public final boolean enabled;
    public final Object subject;
    public final Object items;
    public final Object extra;

    /**
     * The changedFlags argument is not stored; invoke uses fixed flag values instead.
     */
    public ContentLambda(ChannelInfo channelInfo, List list, boolean enabled, ActionCallback2 onSelect, ValueProvider callback, int changedFlags) {
        this.kind = 0;
        this.subject = channelInfo;
        this.items = list;
        this.enabled = enabled;
        this.extra = onSelect;
        this.callback = callback;
    }

    public ContentLambda(ValueProvider callback, ComposeModifier composeModifier, boolean enabled, ContentBlock contentBlock, ContentOptions contentOptions, int changedFlags) {
        this.kind = (byte) 1;
        this.callback = callback;
        this.subject = composeModifier;
        this.enabled = enabled;
        this.items = contentBlock;
        this.extra = contentOptions;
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
                ChannelInfo channelInfo = (ChannelInfo) obj5;
                List list = (List) obj4;
                ActionCallback2 onSelect = (ActionCallback2) obj3;
                // The second argument is required to be a non-null Integer; its value is not used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The fixed bit pattern is passed through mergeFlags rather than the flags the
                // caller received.
                int flags = ComposerUtils.updateChangedFlags(24577);
                ChannelSection.render(channelInfo, list, this.enabled, onSelect, this.callback, composer, flags);
                return done;
            }
            default: {
                ComposeModifier modifier = (ComposeModifier) obj5;
                ContentBlock content = (ContentBlock) obj4;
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
