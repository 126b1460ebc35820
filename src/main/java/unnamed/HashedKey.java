/*
 * A composite key for hash maps: equals compares both parts, and hashCode combines them so that
 * equal keys hash equally.
 */
package unnamed;

/**
 * A group's int key joined with its object key; equal when both are.
 */
public final class HashedKey {
    public final int hash;
    public final Object key;

    public HashedKey(int hash, Object key) {
        this.hash = hash;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HashedKey && ((HashedKey) other).hash == hash
                && EqualsUtil.areEqual(((HashedKey) other).key, key);
    }

    @Override
    public int hashCode() {
        // A null key contributes 0, so HashedKey(5, null) hashes to 155.
        return hash * 31 + (key == null ? 0 : key.hashCode());
    }
}
