package unnamed;

/**
 * One change to be made to the stored entries, such as DeleteEntryAction; operations are values,
 * compared by what they change.
 */
public interface EntryOperation {
}
