/*
 * Immutable value holding a selection handle, a packed long position, an anchor and a visibility
 * flag. Equality, hash and text are all built from these four fields.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final SelectionHandle handle;
    public final long position;

    public final Anchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle handleType, long position, Anchor anchor, boolean visible) {
        this.handle = handleType;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo other = (SelectionHandleInfo) obj;
        // handle and anchor are compared by reference, and position through LongBox.equalValues
        // rather than with raw long equality.
        if (this.handle == other.handle && LongBox.equalValues(this.position, other.position) && this.anchor == other.anchor && this.visible == other.visible) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in declaration order with multiplier 31, using the same four
        // fields that equals compares.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + ConcatFormatter.mixLong(this.position, this.handle.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        // position is shown through LongBox.describe rather than as a raw long.
        String longPackedAsFloat = LongBox.describe(this.position);
        SelectionHandle handleType = this.handle;
        Anchor anchor = this.anchor;
        return "SelectionHandleInfo(handle=" + handleType + ", position=" + longPackedAsFloat + ", anchor=" + anchor + ", visible=" + this.visible + ")";
    }
}
