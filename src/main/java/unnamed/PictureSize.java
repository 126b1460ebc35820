/*
 * A value type: equals and hashCode depend only on width and height, so two sizes with the same
 * numbers are interchangeable in maps and comparisons.
 */
package unnamed;

/**
 * The width and height of a picture, remembered so a chat can reserve its space before the
 * picture has loaded.
 */
public final class PictureSize {
    public final int width;
    public final int height;

    public PictureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PictureSize)) {
            return false;
        }
        PictureSize size = (PictureSize) other;
        return this.width == size.width && this.height == size.height;
    }

    @Override
    public final int hashCode() {
        // Example: 100 by 50 hashes to 100*31+50 = 3150; large values simply wrap around on int
        // overflow.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return "PictureSize(width=" + this.width + ", height=" + this.height + ")";
    }
}
