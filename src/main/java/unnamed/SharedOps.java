package unnamed;

/**
 * Shared throw helpers, and, as an instance, where a spaced arrangement puts its group in the
 * room it leaves over: kind 1 at the start, kind 2 at the end, kind 3 in the middle; the start is
 * the right side in a right-to-left layout.
 */
public final class SharedOps implements ComposableLambda {
    public final byte kind;

    public SharedOps(byte kind) {
        this.kind = kind;
    }

    public static void throwIllegalState(Object value, String message) {
        throw new IllegalStateException(message + value);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The offset of the group given the room left over and the LayoutDirection. */
    @Override
    public Object invoke(Object room, Object layoutDirection) {
        if (kind == 3) {
            return (Integer) room / 2;
        }
        boolean atRight = (kind == 1) == (layoutDirection == LayoutDirection.Rtl);
        if (kind != 1 && kind != 2) {
            throw new IllegalStateException("No alignment of kind " + kind);
        }
        return atRight ? (Integer) room : 0;
    }
}
