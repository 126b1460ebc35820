/*
 * A value type whose equality and hash rest only on id. A null id is allowed, hashes to 0 and
 * equals another entry whose id is null.
 */
package unnamed;

/**
 * An entry synced with the account cloud, known by its id.
 */
public final class CloudEntry {
    public final String id;

    public CloudEntry(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof CloudEntry && EqualsUtil.areEqual(id, ((CloudEntry) other).id));
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return "CloudEntry(id=" + id + ")";
    }
}
