/*
 * A message target identified by one uid. Equality and hash depend on uid alone, and toString
 * prints Private(uid=...).
 */
package unnamed;

public final class UserIdentity implements MessageTarget {

    public final String uid;

    public UserIdentity(String uid) {
        // A null uid throws NullPointerException here, so uid is never null.
        uid.getClass();

        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserIdentity)) {
            return false;
        }
        UserIdentity that = (UserIdentity)other;
        if (!Checks.areEqual(uid, that.uid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = uid.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Private(uid=" + uid + ")";
    }
}
