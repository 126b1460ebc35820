/*
 * A vertical alignment given by a bias, where -1 places the child at the top, 0 in the center and
 * 1 at the bottom; alignOffset turns it into an offset.
 */
package unnamed;

public final class VerticalBias {

    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    /**
     * For child 20, parent 100 and bias 0.5, the offset is 1.5 × 40 = 60. Math.round rounds halves
     * up, and a child larger than its parent gives a negative offset.
     */
    public final int alignOffset(int childSize, int parentSize) {
        float delta = (float)(parentSize - childSize);
        float halfSpace = delta / 2.0f;
        float offset = (1.0f + bias) * halfSpace;
        return Math.round(offset);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalBias)) {
            return false;
        }
        VerticalBias that = (VerticalBias) other;
        return Float.compare(bias, that.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias);
    }

    @Override
    public final String toString() {
        return "Vertical(bias=" + bias + ')';
    }
}
