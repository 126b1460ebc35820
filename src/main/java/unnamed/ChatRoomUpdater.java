/*
 * Holds the states for one of two click actions and runs that action when it is asked for its
 * value: opening a contact's direct cloud room, or closing a file's delete dialog and passing the
 * file on. Each constructor fills only the fields its kind reads and leaves the others null.
 * getValue therefore branches on kind before it touches any field.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Actions on the cloud chat rooms, chosen by kind. 2: the contact dialog's "send a message": it
 * closes the dialog (open), then opens the contact's direct room from the account's last sync
 * (the direct rooms of cloud, by the contact's user id, first room first) on the room page, with
 * the rooms tab behind it; without such a room it leaves a message (message) instead.
 * 3: the Delete button of a channel file's delete dialog: it hides the dialog (open) and hands the
 * channel's id (channel) and the file's path (tab) to onDeleted, which deletes it through the
 * channel's file service (subject).
 */
public final class ChatRoomUpdater implements ValueProvider {
    public final Object subject;
    public final MutableState open;
    /**
     * In kind 3 this holds the file's path, not a tab name.
     */
    public final MutableState tab;
    public final MutableState cloud;
    public final MutableState roomId;
    public final MutableState page;
    public final MutableState message;
    public final ComposableLambda onDeleted;
    public final ParcelableInteger channel;
    public final byte kind;

    /**
     * getValue serves kind 2 from this constructor and throws for any kind other than 2 or 3. The
     * kind-3 fields onDeleted and channel stay null here.
     */
    public ChatRoomUpdater(Object subject, MutableState open, MutableState tab, MutableState cloud, MutableState roomId, MutableState page, MutableState message,
            byte kind) {
        this.subject = subject;
        this.open = open;
        this.tab = tab;
        this.cloud = cloud;
        this.roomId = roomId;
        this.page = page;
        this.message = message;
        this.onDeleted = null;
        this.channel = null;
        this.kind = kind;
    }

    /**
     * Always kind 3. The path state goes into tab and page and message stay null, so only the
     * kind-3 branch of getValue may use an object built here.
     */
    public ChatRoomUpdater(Object files, ComposableLambda onDeleted, MutableState open, MutableState path, MutableState cloud, MutableState roomId, ParcelableInteger channel) {
        this.subject = files;
        this.onDeleted = onDeleted;
        this.open = open;
        this.tab = path;
        this.cloud = cloud;
        this.roomId = roomId;
        this.page = null;
        this.message = null;
        this.channel = channel;
        this.kind = 3;
    }

    @Override
    public Object getValue() {
        if (kind == 3) {
            // The dialog is hidden before onDeleted runs, and whatever onDeleted returns is passed
            // back as this getValue's result.
            open.setValue(Boolean.FALSE);
            return onDeleted.invoke(Integer.valueOf(channel.getIntValue()), tab.getValue());
        }
        if (kind != 2) {
            throw new IllegalStateException("ChatRoomUpdater has no kind " + kind);
        }
        ChannelEntry contact = (ChannelEntry) subject;
        // The dialog closes before the room lookup, so it is gone whether a room is found or the
        // fallback message is shown.
        open.setValue(null);
        Map direct = ((LoginUiState) cloud.getValue()).syncedName;
        // The direct rooms are keyed by the contact's value, its user id.
        Object rooms = direct.get(contact.value);
        // A map entry may be a list of rooms or a single room. For example, [r1, r2] gives r1, an
        // empty list gives null (the no-room branch), and a value that is not a list is used as it
        // is.
        Object room = rooms instanceof List ? (((List) rooms).isEmpty() ? null : ((List) rooms).get(0)) : rooms;
        if (room == null) {
            message.setValue("\u8fd8\u6ca1\u6709\u548c" + contact.name + "\u7684\u4e91\u6d88\u606f\u3002");
            return Unit.INSTANCE;
        }
        // Within one click the tab is switched to the rooms tab first, then the room is chosen,
        // then the room page is opened.
        tab.setValue(PageName.ROOMS.name());
        roomId.setValue(room);
        page.setValue("ROOM");
        return Unit.INSTANCE;
    }
}
