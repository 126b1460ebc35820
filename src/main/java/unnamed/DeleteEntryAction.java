/*
 * Wraps one StoredEntry as a delete operation. The constructor rejects a null entry through
 * getClass, and two actions are equal, and hash alike, exactly when their entries are equal.
 */
package unnamed;

public final class DeleteEntryAction implements EntryOperation {
    public final StoredEntry entry;

    public DeleteEntryAction(StoredEntry entry) {
        entry.getClass();
        this.entry = entry;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof DeleteEntryAction)) {
            return false;
        } else {
            DeleteEntryAction action = (DeleteEntryAction)other;
            return !EqualsUtil.areEqual(this.entry, action.entry)?false:true;
        }
    }

    @Override
    public final int hashCode() {
        return this.entry.hashCode();
    }

    @Override
    public final String toString() {
        return "Delete(entry=" + this.entry + ")";
    }
}
