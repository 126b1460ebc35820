/*
 * A small value type made of an id and an animation flag, with two named constants, STATIC (2,
 * false) and ANIMATED (1, true). Equality compares both fields.
 */
package unnamed;

public final class TextMotion {

    public final int id;
    public final boolean isAnimated;

    public TextMotion(int id, boolean isAnimated) {
        this.id = id;
        this.isAnimated = isAnimated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextMotion)) {
            return false;
        }
        TextMotion that = (TextMotion) other;
        int otherId = that.id;
        if (id == otherId) {
            return isAnimated == that.isAnimated;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(id);
        // Computes 31 × id hash + flag hash; ANIMATED hashes to 31 + 1231 = 1262.
        return Boolean.hashCode(isAnimated) + hashCode * 31;
    }

    @Override
    public final String toString() {
        // toString names a value by equality with the constants, so any other combination, such as
        // (1, false), prints "Invalid".
        if (equals(STATIC)) {
            return "TextMotion.Static";
        }
        if (equals(ANIMATED)) {
            return "TextMotion.Animated";
        }
        return "Invalid";
    }

    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);
}
