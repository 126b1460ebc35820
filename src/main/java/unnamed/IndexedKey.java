/*
 * A hash key pairing a FileUtil base with an int index; two keys are equal only when both the
 * index and the base match.
 */
package unnamed;

public final class IndexedKey extends FileUtil {
    public final FileUtil base;
    public final int index;

    public IndexedKey(FileUtil base, int index) {
        this.base = base;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IndexedKey) {
            IndexedKey indexedKey = (IndexedKey) other;
            return indexedKey.base.equals(this.base) && indexedKey.index == this.index;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: index 2 with a base hash of 100 gives 2 * 31 + 100 = 162.
        return (this.index * 31) + this.base.hashCode();
    }
}
