/*
 * Holds four nullable drawing objects (a bitmap source, a canvas, a draw scope and a border path)
 * as one mutable value whose equality, hash and string form cover all four fields. Two instances
 * are equal when each pair of fields is equal or both are null.
 */
package unnamed;

public final class BorderCache {
    /**
     * All fields start null and are public and mutable, so reassigning a field changes the hash of
     * an instance already placed in a hash-based collection.
     */
    public DrawSource imageBitmap = null;
    public DrawCanvas canvas = null;
    public DrawScope canvasDrawScope = null;
    public PathHandle borderPath = null;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderCache)) {
            return false;
        }
        BorderCache borderCache = (BorderCache) obj;
        return EqualsUtil.areEqual(this.imageBitmap, borderCache.imageBitmap) && EqualsUtil.areEqual(this.canvas, borderCache.canvas) && EqualsUtil.areEqual(this.canvasDrawScope, borderCache.canvasDrawScope) && EqualsUtil.areEqual(this.borderPath, borderCache.borderPath);
    }

    @Override
    public final int hashCode() {
        DrawSource androidImageBitmap = this.imageBitmap;
        // The hash is ((h(imageBitmap)·31 + h(canvas))·31 + h(canvasDrawScope))·31 +
        // h(borderPath), where a null field counts as 0. With all four fields null the hash is 0.
        int iHashCode = (androidImageBitmap == null ? 0 : androidImageBitmap.hashCode()) * 31;
        DrawCanvas canvasValue = this.canvas;
        int iHashCode2 = (iHashCode + (canvasValue == null ? 0 : canvasValue.hashCode())) * 31;
        DrawScope canvasDrawScope = this.canvasDrawScope;
        int iHashCode3 = (iHashCode2 + (canvasDrawScope == null ? 0 : canvasDrawScope.hashCode())) * 31;
        PathHandle path = this.borderPath;
        return iHashCode3 + (path != null ? path.hashCode() : 0);
    }

    @Override
    public final String toString() {
        DrawSource androidImageBitmap = this.imageBitmap;
        DrawCanvas canvasValue = this.canvas;
        DrawScope canvasDrawScope = this.canvasDrawScope;
        PathHandle path = this.borderPath;
        StringBuilder sb = new StringBuilder("BorderCache(imageBitmap=");
        sb.append(androidImageBitmap);
        sb.append(", canvas=");
        sb.append(canvasValue);
        sb.append(", canvasDrawScope=");
        sb.append(canvasDrawScope);
        sb.append(", borderPath=");
        sb.append(path);
        sb.append(")");
        return sb.toString();
    }
}
