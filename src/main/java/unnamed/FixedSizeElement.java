/*
 * Modifier element that holds minimum and maximum width and height plus an enforceBounds flag.
 * getNode copies these into a new FixedSizeNode, and attach copies them onto an existing one. A
 * NaN marks a size as unspecified.
 */
package unnamed;

final class FixedSizeElement extends BaseStateHolder {
    public final boolean enforceBounds;
    public final float maxHeight;
    public final float maxWidth;
    public final float minHeight;
    public final float minWidth;

    // Bits of mask mark the sizes left unspecified (NaN)
    public FixedSizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, int mask) {
        // Bit 1 clears minWidth, 2 minHeight, 4 maxWidth and 8 maxHeight, so mask 5 keeps only
        // minHeight and maxHeight. This constructor always sets enforceBounds to true.
        this((mask & 1) != 0 ? Float.NaN : minWidth, (mask & 2) != 0 ? Float.NaN : minHeight, (mask & 4) != 0 ? Float.NaN : maxWidth,
                (mask & 8) != 0 ? Float.NaN : maxHeight, true);
    }

    @Override
    public final FocusNode getNode() {
        FixedSizeNode sizeNode = new FixedSizeNode();
        sizeNode.minWidth = this.minWidth;
        sizeNode.minHeight = this.minHeight;
        sizeNode.maxWidth = this.maxWidth;
        sizeNode.maxHeight = this.maxHeight;
        sizeNode.enforceBounds = this.enforceBounds;
        return sizeNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedSizeElement)) {
            return false;
        }
        FixedSizeElement fixedSizeElement = (FixedSizeElement) obj;
        // All four sizes must match through Dimension3.isEqualTo, and the flags must be equal.
        if (Dimension3.isEqualTo(this.minWidth, fixedSizeElement.minWidth) && Dimension3.isEqualTo(this.minHeight, fixedSizeElement.minHeight) && Dimension3.isEqualTo(this.maxWidth, fixedSizeElement.maxWidth) && Dimension3.isEqualTo(this.maxHeight, fixedSizeElement.maxHeight) && this.enforceBounds == fixedSizeElement.enforceBounds) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the sizes in field order, each step with multiplier 31, then adds the flag's hash
        // last.
        int hash = Float.hashCode(this.minWidth) * 31;
        int hash1 = HashUtil.hashStep(this.minHeight, hash, 31);
        int hash2 = HashUtil.hashStep(this.maxWidth, hash1, 31);
        int hash3 = HashUtil.hashStep(this.maxHeight, hash2, 31);
        return Boolean.hashCode(this.enforceBounds) + hash3;
    }

    @Override
    public final void attach(FocusNode modifier) {
        FixedSizeNode node = (FixedSizeNode) modifier;
        // Updating in place keeps the same node, and all five fields are overwritten on every
        // call.
        node.minWidth = this.minWidth;
        node.minHeight = this.minHeight;
        node.maxWidth = this.maxWidth;
        node.maxHeight = this.maxHeight;
        node.enforceBounds = this.enforceBounds;
    }

    /**
     * Takes the sizes as given, NaN included.
     */
    public FixedSizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean z) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceBounds = z;
    }
}
