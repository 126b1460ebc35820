/*
 * Wraps a pixel count with int-based equality and hashing and a string built from the px value.
 */
package unnamed;

public final class Pixels implements Dimension {

    public final int px;

    public Pixels(int i) {
        this.px = i;
    }

    public static void requirePositive(int i) {
        // Rejects zero and negatives through throwIllegalArgumentMessage; the constructor accepts
        // any int without this check.
        if (i > 0) {
            return;
        }
        TransferCurve.throwIllegalArgumentMessage("px must be > 0.");
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Pixels) && this.px == ((Pixels) obj).px;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.px);
    }

    @Override
    public final String toString() {
        return NumberFormatter.format(this.px, "Pixels(px=", ")");
    }
}
