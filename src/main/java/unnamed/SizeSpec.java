/*
 * Pairs a width and a height Dimension into a value with equals and hashCode, so specs can be
 * compared and used as keys. ORIGINAL is the shared spec with both sides undefined.
 */
package unnamed;

/** The size an image is requested at, a Dimension a side; ORIGINAL leaves both undefined. */
public final class SizeSpec {
    /** A side left undefined: the image's own size is used for it. */
    public static final Dimension UNDEFINED = new Dimension() {
        // The anonymous class overrides only toString, so UNDEFINED prints as Undefined inside the
        // toString of a SizeSpec.
        @Override
        public String toString() {
            return "Undefined";
        }
    };
    public static final SizeSpec ORIGINAL = new SizeSpec(UNDEFINED, UNDEFINED);

    public final Dimension width;
    public final Dimension height;

    public SizeSpec(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        // A spec is equal to itself without comparing its sides; otherwise both sides must be
        // equal by Dimension.equals.
        return other == this || (other instanceof SizeSpec && this.width.equals(((SizeSpec) other).width)
                && this.height.equals(((SizeSpec) other).height));
    }

    @Override
    public final int hashCode() {
        // Combines the two side hashes as width * 31 + height, so equal specs hash alike.
        return this.height.hashCode() + this.width.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
