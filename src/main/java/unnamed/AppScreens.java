/*
 * Adapts calls from the settings and chat screens to the shared composables of AnimationDefaults.
 * It forwards renamed calls, builds a room page from a RoomTimeline, and builds an edit sheet from
 * a Contact, passing the composer through each time.
 */
package unnamed;

/**
 * Another name of the AnimationDefaults holder.
 */
public abstract class AppScreens extends AnimationDefaults {

    /** The settings switch row; the settings screen calls it without the second flag. */
    public static final void switchRow(String str, boolean z, ActionCallback2 callback, Composer composer, int changed) {
        // The added third argument is always false.
        switchRow(str, z, false, callback, composer, changed);
    }

    /** The settings screen's name of volumeSlider. */
    public static final void slider(float f, FloatRange range, int steps, ActionCallback2 callback, Composer composer, int changed) {
        volumeSlider(f, range, steps, callback, composer, changed);
    }

    /** The settings screen's name of settingsHint: muted explanatory text under a setting. */
    public static final void descriptionText(String str, Composer composer, int changed) {
        settingsHint(str, composer, changed);
    }

    /**
     * The page of one chat room: the chat panel for the room, titled by its name, whose members
     * are the room summary's m.heroes; onLoadMore fetches older messages and onSend sends a text.
     */
    public static final void roomScreen(RoomTimeline room, boolean loading, int pageIndex, ValueProvider onLoadMore, ActionCallback2 onSend, Composer composer, int changed) {
        // Each hero maps to itself; the LinkedHashMap keeps the heroes' order and drops repeats.
        java.util.Map members = new java.util.LinkedHashMap();
        // Missing extras, a summary that is not a map, or heroes that are not a list all leave
        // members empty.
        Object summary = room.extras != null ? room.extras.get("summary") : null;
        Object heroes = summary instanceof java.util.Map ? ((java.util.Map) summary).get("m.heroes") : null;
        if (heroes instanceof java.util.List) {
            for (Object hero : (java.util.List) heroes) {
                members.put(hero, hero);
            }
        }
        // The chat panel shows ChatMessages: each room message as one, under its sender's user id.
        java.util.List messages = new java.util.ArrayList();
        for (Object item : room.messages) {
            RoomMessage message = (RoomMessage) item;
            // The first argument is the message's index in the list, 0 for the first, because size
            // is read before the add; the sender fills two slots.
            messages.add(new ChatMessage(messages.size(), message.timestamp, 0, message.sender, message.sender, message.text, null, false, 0));
        }
        // chatPanel is passed 0 as its changed flags, not this call's changed.
        chatPanel(new AccountInfo(room.roomId, room.name, members, room.getEncrypted(), messages), loading, pageIndex, onLoadMore, onSend, composer, 0);
    }

    /**
     * The sheet that edits a saved server: the favourite dialog for the server; what it saves is
     * handed to onSave as a server again. favouriteDialog shows the entry's address slot in its name
     * field and the entry's name slot in its address field, so the server's name and address go
     * into them that way round; the channel slot holds the connect-automatically flag.
     */
    public static final void editServerSheet(Contact contact, ActionCallback2 onSave, ValueProvider onDelete, ValueProvider onDismiss, Composer composer, int changed) {
        // Because of the swap described above, contact.address goes into the first slot and
        // contact.name into the second; isDefault fills the channel slot and port the last one.
        AccountEntry entry = new AccountEntry(contact.address, contact.name, contact.nickname, contact.password, Boolean.valueOf(contact.isDefault), contact.port);
        // The non-short-circuit | makes both changed calls run on every composition, even when the
        // first already reports a change.
        boolean keysChanged = composer.changedInstance(onSave) | composer.changed(contact);
        Object save = composer.rememberedValue();
        // A new ContactSave is made only when onSave or contact changed or nothing is remembered
        // yet, so the dialog keeps the same callback object between compositions.
        if (keysChanged || save == SharedHolder.defaultStyle) {
            save = new ContactSave(onSave, contact);
            composer.updateRememberedValue(save);
        }
        favouriteDialog(entry, (ActionCallback2) save, onDelete, onDismiss, composer, 0);
    }
}
