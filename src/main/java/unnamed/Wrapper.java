/*
 * A lazily evaluated provider whose kind picks one of three builders; nothing is cached, so every
 * getValue call builds its result anew.
 */
package unnamed;

/**
 * A value made on demand from value, by kind: 0 gives value as it is, 1 a list holding value
 * alone (how a decoder factory is handed to a loader's registry), 2 a new, empty disk cache of
 * pictures on the local file system.
 */
public final class Wrapper implements ValueProvider {
    public final Object value;
    public final byte kind;

    public Wrapper(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0:
                return this.value;
            case 1:
                return ListHelpers.listOf(this.value);
            default:
                // Every kind other than 0 and 1 lands here, and each call makes a separate cache
                // over the system file system.
                return new PictureCacheEntry(new EntryPool(FileSystem.SYSTEM));
        }
    }
}
