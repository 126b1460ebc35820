/*
 * Computes the scaleX and scaleY that a sheet's graphics layer takes during a predictive back
 * gesture. d and e convert their dp limit to px with the scope's density, then share scale, which
 * turns progress into a fraction of the allowed shrink.
 */
package unnamed;

/**
 * The predictive-back shrink of a sheet, for graphics-layer blocks. While a back gesture runs, the
 * sheet narrows by up to 48 dp and shortens by up to 24 dp in proportion to its progress (0 to 1);
 * its content scales back by the ratio of the two so that it keeps its shape, about a: the top
 * centre.
 */
public class g71 {
    /** The transform origin of the sheet's content: x 0.5 and y 0, the top centre. */
    public static final long a = DrawScope.pack(0.5F, 0.0F);

    protected g71() {
    }

    /** The sheet's horizontal scale at progress; 1 while the layer has no width. */
    public static float d(LayerProperties scope, float progress) {
        // Example at density 2: width 400 px, limit 96 px and progress 0.5 give 1 - 96 * 0.5 / 400
        // = 0.88.
        return scale(DrawScope.unpackX(scope.size), scope.x.toPx(48.0F), progress);
    }

    /** The sheet's vertical scale at progress; 1 while the layer has no height. */
    public static float e(LayerProperties scope, float progress) {
        return scale(DrawScope.unpackY(scope.size), scope.x.toPx(24.0F), progress);
    }

    private static float scale(float length, float maxShrink, float progress) {
        // An unspecified (NaN) or zero length would make the division meaningless, so no scaling
        // is applied.
        if (Float.isNaN(length) || length == 0.0F) {
            return 1.0F;
        }
        // The shrink is capped at the length itself, so a 50 px sheet with a 96 px limit reaches
        // scale 0 at progress 1 and never goes below.
        return 1.0F - Math.min(maxShrink, length) * progress / length;
    }
}
