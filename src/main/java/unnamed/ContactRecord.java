/*
 * Four final string fields with two display getters.
 */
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

    /** The profile name, or the identifier while the contact has no profile name. */
    public String getName() {
        // An empty profile name counts as absent and falls back to the identifier, which nothing
        // here checks for null.
        return profileName == null || profileName.isEmpty() ? identifier : profileName;
    }

    /** The user's note on the contact, shown as its status. */
    public String getStatus() {
        // Returns note as stored, including null.
        return note;
    }
}
