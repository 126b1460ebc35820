/*
 * Renders one text line of a partner dialog from a ChannelEntry, with kind choosing both the text
 * and its colour.
 */
package unnamed;

/**
 * The title (kind 0) and the text (kind 1) of the main screen's dialog about a chat partner: the
 * partner's name, and under it the partner's id.
 */
public final class ItemLambda implements ComposableLambda {
    public final ChannelEntry entry;
    public final byte kind;

    public ItemLambda(ChannelEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body may be skipped only when bits 0 and 1 of changed read 2, with bit 1 set and bit
        // 0 clear.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String text = kind == 0 ? entry.primaryText() : entry.secondaryText();
            // Kind 0 gets textPrimary; any other kind, not only 1, shows secondaryText in
            // textMuted.
            ComposeComponents.RenderText(text, null, kind == 0 ? Color2.textPrimary : Color2.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                    262138);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
