package unnamed;

/**
 * Hands the favourite dialog's saved entry to onSave as a saved server: its address, nickname,
 * name, password and port, and the default flag of the server that was edited.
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
        return onSave.invoke(new Contact(entry.address, entry.user, entry.name, entry.password, entry.port, original.isDefault));
    }
}
