package unnamed;

/**
 * A contact of the account: its identifier, chat user id, the user's note on it and its profile
 * name.
 */
public final class ContactRecord {
    public final String identifier;
    public final String matrixId;
    public final String note;
    public final String profileName;

    public ContactRecord(String identifier, String matrixId, String note, String profileName) {
        this.identifier = identifier;
        this.matrixId = matrixId;
        this.note = note;
        this.profileName = profileName;
    }
}
