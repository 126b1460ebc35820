/*
 * Carries an aspect ratio and a matchHeightFirst flag into an AspectRatioNode: getNode makes a
 * fresh node from the two values and attach copies them onto an existing node. equals and hashCode
 * compare the same two fields, so two elements built from equal arguments are interchangeable.
 */
package unnamed;

final class AspectRatioElement extends BaseStateHolder {
    public final float aspectRatio;
    public final boolean matchHeightFirst;

    public AspectRatioElement(float aspectRatio, boolean matchHeightFirst) {
        super();
        this.aspectRatio = aspectRatio;
        this.matchHeightFirst = matchHeightFirst;
        // Written as !(x > 0) so that NaN, which fails every comparison, is reported along with
        // zero and negative ratios.
        if (!(aspectRatio > 0.0f)) {
            PreconditionUtils.check("aspectRatio " + aspectRatio + " must be > 0");
        }
    }

    @Override
    public final FocusNode getNode() {
        AspectRatioNode node = new AspectRatioNode();
        node.aspectRatio = this.aspectRatio;
        node.matchHeightFirst = this.matchHeightFirst;
        return node;
    }

    @Override
    public final void attach(FocusNode node) {
        // The cast throws ClassCastException for any node that is not an AspectRatioNode.
        AspectRatioNode aspectRatioNode = (AspectRatioNode) node;
        aspectRatioNode.aspectRatio = this.aspectRatio;
        aspectRatioNode.matchHeightFirst = this.matchHeightFirst;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AspectRatioElement)) return false;
        return this.aspectRatio == ((AspectRatioElement) other).aspectRatio
                && this.matchHeightFirst == ((AspectRatioElement) other).matchHeightFirst;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.aspectRatio);
        result = 31 * result + Boolean.hashCode(this.matchHeightFirst);
        return result;
    }
}
