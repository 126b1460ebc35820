/*
 * Composes one friends-list row by index: it reads the ContactRecord at that position, picks an id
 * and a display name, and sets up a tap that passes a ChannelEntry to onSelect.
 */
package unnamed;

import java.util.List;

/**
 * A row of the friends list: the contact at the row's index, its name over its note; a tap hands
 * the contact, as a chat partner (its chat user id, else its identifier, and its name), to onSelect.
 */
public final class ItemFour implements ComposableFunction4 {
    public final List items;
    public final LoginUiState state;
    public final ActionCallback2 onSelect;

    public ItemFour(List items, LoginUiState state, ActionCallback2 onSelect) {
        this.items = items;
        this.state = state;
        this.onSelect = onSelect;
    }

    @Override
    public final Object n(Object scope, Object index, Object composerArg, Object changedArg) {
        int position = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty = changed;
        if ((changed & 0x30) == 0) {
            // When the caller gave no change bits for the index (bits 4 and 5 both 0), the
            // composer compares it: 32 if it changed, 16 if not.
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // Skipping is possible only when the masked bits equal 144 (bits 4 and 7 set, bit 0
        // clear), so an index found changed here, which sets 32 rather than 16, always runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x91) != 144)) {
            ContactRecord contact = (ContactRecord) this.items.get(position);
            String id = contact.matrixId != null ? contact.matrixId : contact.identifier;
            // A null or blank profile name falls back to the id.
            String name = contact.profileName == null || StringUtils.isBlank(contact.profileName) ? id : contact.profileName;
            ChannelScreens.listRow(name, contact.note, new ItemTap(this.onSelect, new ChannelEntry(id, name)), composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
