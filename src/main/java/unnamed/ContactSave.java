/*
 * An adapter between the dialog result and onSave: it builds the Contact and returns onSave's
 * result unchanged.
 */
package unnamed;

/**
 * Hands the favourite dialog's saved entry to onSave as a saved server: its address (the entry's
 * name slot), nickname, name (the entry's address slot), password, port and its
 * connect-automatically flag (the channel slot; the edited server's flag when the dialog left none).
 */
public final class ContactSave implements ActionCallback2 {
    public final ActionCallback2 onSave;
    public final Contact original;

    public ContactSave(ActionCallback2 onSave, Contact original) {
        this.onSave = onSave;
        this.original = original;
    }

    @Override
    public Object invoke(Object saved) {
        AccountEntry entry = (AccountEntry) saved;
        // Any non-Boolean in the channel slot, including null, keeps original.isDefault, so
        // original must not be null.
        return onSave.invoke(new Contact(entry.name, entry.user, entry.address, entry.password, entry.port,
                entry.channel instanceof Boolean ? ((Boolean) entry.channel).booleanValue() : original.isDefault));
    }
}
