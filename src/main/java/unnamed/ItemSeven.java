/*
 * Composes one people-search row from the ChannelEntry at the given index: primary text as title,
 * secondary text under it, and an ItemTap that passes the entry to onSelect.
 */
package unnamed;

import java.util.List;

/**
 * Kind 1, a row of the people search: the chat partner at the row's index, its name over its id;
 * a tap hands the partner to onSelect.
 */
public final class ItemSeven implements ComposableFunction4 {
    public final List items;
    public final ActionCallback2 onSelect;
    public final byte kind;

    public ItemSeven(List items, ActionCallback2 onSelect, byte kind) {
        this.items = items;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public final Object n(Object scope, Object index, Object composerArg, Object changedArg) {
        int position = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;
        if ((changed & 0x30) == 0) {
            // Without change bits from the caller for the index (0x30 clear), the composer
            // compares it: 32 if it changed, 16 if not.
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // Masked bits of 144 mean the index was reported unchanged, bit 7 is set and bit 0 is
        // clear; only then may the row be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x91) != 144)) {
            ChannelEntry entry = (ChannelEntry) this.items.get(position);
            ChannelScreens.listRow(entry.primaryText(), entry.secondaryText(), new ItemTap(this.onSelect, entry), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
