/*
 * Describes a vector icon: a name, viewport and default sizes, an IconGroup, a long value, flags
 * and a mirroring switch. Each constructor call takes a serial id from a shared static counter
 * under a lock, so concurrent constructions get distinct ids until the counter wraps. equals and
 * hashCode cover every field but id, so two specs built from identical arguments are equal though
 * their ids differ.
 */
package unnamed;

public final class IconSpec {
    public static int instanceCount;
    public static final EmptyMarker2 idLock;

    public final String name;
    public final float viewportWidth;
    public final float viewportHeight;
    public final float defaultWidth;
    public final float defaultHeight;
    public final IconGroup tint;
    public final long timestamp;
    public final int flags;
    public final boolean autoMirror;
    public final int id;


    static {
        idLock = new EmptyMarker2((byte) 21);
    }

    public IconSpec(final String name, final float viewportWidth, final float viewportHeight, final float defaultWidth, final float defaultHeight, final IconGroup tint, final long timestamp, final int flags, final boolean autoMirror) {
        // The read and increment of instanceCount happen together inside the lock; after
        // Integer.MAX_VALUE constructions the counter wraps to negative values.
        synchronized (IconSpec.idLock) {
            int instanceCount = IconSpec.instanceCount;
            IconSpec.instanceCount = instanceCount + 1;
            this.id = instanceCount;
            this.name = name;
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.defaultWidth = defaultWidth;
            this.defaultHeight = defaultHeight;
            this.tint = tint;
            this.timestamp = timestamp;
            this.flags = flags;
            this.autoMirror = autoMirror;
        }
    }

    @Override
    public boolean equals(final Object o) {
        int stability = ColorValue.stability;
        // The default sizes use primitive ==, so 0.0f and -0.0f compare equal while NaN never
        // equals itself.
        return this == o || (o instanceof IconSpec && EqualsUtil.areEqual(this.name, ((IconSpec)o).name) && DpUtil.isEqual(this.viewportWidth, ((IconSpec)o).viewportWidth) && DpUtil.isEqual(this.viewportHeight, ((IconSpec)o).viewportHeight) && this.defaultWidth == ((IconSpec)o).defaultWidth && this.defaultHeight == ((IconSpec)o).defaultHeight && this.tint.equals(((IconSpec)o).tint) && ColorValue.equal(this.timestamp, ((IconSpec)o).timestamp) && this.flags == ((IconSpec)o).flags && this.autoMirror == ((IconSpec)o).autoMirror);
    }

    @Override
    public int hashCode() {
        int stability = ColorValue.stability;
        // Folds in name, both viewport sizes, both default sizes, tint, timestamp, flags and
        // autoMirror in that order, with a factor of 31 at each step, matching the fields that
        // equals checks.
        return Boolean.hashCode(this.autoMirror) + ConcatFormatter.hashInt(this.flags, ConcatFormatter.mixLong(this.timestamp, (this.tint.hashCode() + ConcatFormatter.hashStep(this.defaultHeight, ConcatFormatter.hashStep(this.defaultWidth, ConcatFormatter.hashStep(this.viewportHeight, ConcatFormatter.hashStep(this.viewportWidth, this.name.hashCode() * 31, 31), 31), 31), 31)) * 31, 31), 31);
    }
}
