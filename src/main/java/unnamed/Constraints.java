/*
 * Static helpers build, read and adjust the packed long, while the Constraints wrapper only adds
 * equality, hashing and printing. create validates the bounds and packs them, and the accessors
 * shift and mask each field back out. The other helpers unpack, compute and call create again, so
 * every result passes the same validation. Minimums are clamped as well, so a minimum above 0xFFFE
 * reads back smaller than it was given.
 */
package unnamed;

/**
 * Size bounds a parent hands to a child it measures, packed into one long: minimum and maximum
 * width, then minimum and maximum height, 16 bits each. A maximum of Integer.MAX_VALUE
 * (unbounded) is stored as 0xFFFF; larger finite values are clamped to 0xFFFE.
 */
public final class Constraints {
    public static final int INFINITY = Integer.MAX_VALUE;
    private static final int UNBOUNDED = 0xFFFF;

    public final long value;

    public Constraints(long value) {
        this.value = value;
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Rejects negative minimums and any maximum below its minimum. An unbounded maximum
        // (Integer.MAX_VALUE) always passes the second check.
        if (minWidth < 0 || minHeight < 0 || maxWidth < minWidth || maxHeight < minHeight) {
            throw new IllegalArgumentException("invalid constraints " + minWidth + ".." + maxWidth + " x " + minHeight + ".." + maxHeight);
        }
        // Example: create(10, 100, 0, INFINITY) places 10 in bits 0-15, 100 in bits 16-31, 0 in
        // bits 32-47 and 0xFFFF in bits 48-63, giving 0xFFFF_0000_0064_000A.
        return pack(minWidth) | (packMax(maxWidth) << 16) | (pack(minHeight) << 32) | (packMax(maxHeight) << 48);
    }

    /**
     * create with defaults: bit 1 of mask leaves minWidth 0, bit 2 maxWidth unbounded, bit 4
     * minHeight 0 and bit 8 maxHeight unbounded.
     */
    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return create((mask & 1) != 0 ? 0 : minWidth, (mask & 2) != 0 ? INFINITY : maxWidth,
                (mask & 4) != 0 ? 0 : minHeight, (mask & 8) != 0 ? INFINITY : maxHeight);
    }

    public static long fixed(int width, int height) {
        return create(width, width, height, height);
    }

    private static long pack(int size) {
        // Clamping keeps a finite size from being read as the unbounded marker. For example, a
        // finite 70000 is stored as 65534.
        return Math.min(size, UNBOUNDED - 1);
    }

    private static long packMax(int size) {
        return size == INFINITY ? UNBOUNDED : pack(size);
    }

    private static int unpackMax(long bits) {
        int size = (int) (bits & UNBOUNDED);
        return size == UNBOUNDED ? INFINITY : size;
    }

    public static int minWidth(long constraints) {
        return (int) (constraints & UNBOUNDED);
    }

    public static int maxWidth(long constraints) {
        return unpackMax(constraints >>> 16);
    }

    public static int minHeight(long constraints) {
        return (int) ((constraints >>> 32) & UNBOUNDED);
    }

    public static int maxHeight(long constraints) {
        // The unsigned shift reads the top field as 0..0xFFFF even when bit 63 makes the long
        // negative, as it does for an unbounded height.
        return unpackMax(constraints >>> 48);
    }

    public static int getMaxWidth(long constraints) {
        return maxWidth(constraints);
    }

    public static int getMaxHeight(long constraints) {
        return maxHeight(constraints);
    }

    public static boolean hasBoundedWidth(long constraints) {
        return maxWidth(constraints) != INFINITY;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return maxHeight(constraints) != INFINITY;
    }

    /** The width nearest to width that the constraints allow. */
    public static int constrainWidth(long constraints, int width) {
        // Example: with bounds 10..100, a width of 5 gives 10 and a width of 300 gives 100.
        return Math.max(minWidth(constraints), Math.min(maxWidth(constraints), width));
    }

    /** The height nearest to height that the constraints allow. */
    public static int constrainHeight(long constraints, int height) {
        return Math.max(minHeight(constraints), Math.min(maxHeight(constraints), height));
    }

    /** The same constraints with both minimums set to zero. */
    public static long loosen(long constraints) {
        return create(0, maxWidth(constraints), 0, maxHeight(constraints));
    }

    /**
     * The constraints grown by horizontal and vertical pixels (shrunk when negative): minimums and
     * bounded maximums move by the amount, never below zero; unbounded maximums stay unbounded.
     */
    public static long offset(long constraints, int horizontal, int vertical) {
        int minWidth = Math.max(0, minWidth(constraints) + horizontal);
        int maxWidth = maxWidth(constraints);
        // An unbounded maximum is kept as it is, so the addition cannot overflow
        // Integer.MAX_VALUE. A bounded one is raised to at least the new minimum, so create does
        // not throw. Example: 10..100 offset by -20 gives 0..80.
        maxWidth = maxWidth == INFINITY ? INFINITY : Math.max(minWidth, maxWidth + horizontal);
        int minHeight = Math.max(0, minHeight(constraints) + vertical);
        int maxHeight = maxHeight(constraints);
        maxHeight = maxHeight == INFINITY ? INFINITY : Math.max(minHeight, maxHeight + vertical);
        return create(minWidth, maxWidth, minHeight, maxHeight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Constraints && ((Constraints) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return "Constraints(minWidth = " + minWidth(value) + ", maxWidth = " + maxWidth(value) + ", minHeight = "
                + minHeight(value) + ", maxHeight = " + maxHeight(value) + ")";
    }
}
