/*
 * Places a child of a packed size inside a packed space using two biases, where -1 puts it at the
 * start, 0 in the centre and 1 at the end. Horizontal bias is mirrored for right-to-left layout.
 * Equality and hashing are by the two float values.
 */
package unnamed;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float f, float f2) {
        this.horizontalBias = f;
        this.verticalBias = f2;
    }

    @Override 
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        int height = (int) (size & 4294967295L);
        int heightDiff = ((int) (space & 4294967295L)) - height;
        LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
        int width = (int) (size >> 32);
        return (((long) Math.round(((layoutDirection != layoutDirection2 ? this.horizontalBias * -1.0f : this.horizontalBias) + 1.0f) * ((((int) (space >> 32)) - width) / 2.0f))) << 32) | (Math.round((1.0f + this.verticalBias) * (heightDiff / 2.0f)) & 4294967295L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + ((Float.hashCode(this.horizontalBias) + 0) * 31);
    }

    public final String toString() {
        return "BiasAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=" + this.verticalBias + ')';
    }
}
