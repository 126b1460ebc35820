/*
 * Value pair of an alignment and a scaling code. It is compared field by field and printed as the
 * alignment followed by meet, slice or null.
 */
package unnamed;

public final class PreserveAspectRatio {
    public final AspectRatioAlign align;
    // 1 = meet, 2 = slice, anything else is unset
    public final int scaling;

    public PreserveAspectRatio(AspectRatioAlign align, int scaling) {
        this.align = align;
        this.scaling = scaling;
    }

    public final boolean equals(Object other) {
        // Equal only for the exact same class with the same align reference and scaling code.
        if (this != other) {
            if (other == null || this.getClass() != other.getClass()) {
                return false;
            }

            PreserveAspectRatio that = (PreserveAspectRatio)other;
            if (this.align != that.align || this.scaling != that.scaling) {
                return false;
            }
        }

        return true;
    }

    public final String toString() {
        String scale;
        StringBuilder builder = (new StringBuilder()).append(this.align).append(' ');
        switch (this.scaling) {
            case 1:
                scale = "meet";
                break;
            case 2:
                scale = "slice";
                break;
            default:
                // Any code other than 1 and 2, including DEFAULT's 0, prints as "null".
                scale = "null";
        }

        return builder.append(scale).toString();
    }

    public static final PreserveAspectRatio DEFAULT = new PreserveAspectRatio(AspectRatioAlign.none, 0);

    /**
     * Centered on both axes with scaling 1, so it prints with "meet".
     */
    public static final PreserveAspectRatio CENTER_MEET = new PreserveAspectRatio(AspectRatioAlign.xMidYMid, 1);

}
