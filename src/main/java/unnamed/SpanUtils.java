/*
 * Holds three separate helpers: a span-type test on an Android Spanned, the visible part of a
 * layout layer inside the root, and a pointer-id comparison.
 */
package unnamed;

import android.text.Spanned;

public final class SpanUtils {
    private SpanUtils() {
    }

    /** Whether spanned carries at least one span of type anywhere. */
    public static boolean hasSpanType(Spanned spanned, Class type) {
        // nextSpanTransition returns the limit when no span of that type begins or ends before it,
        // so any other answer proves such a span exists. Starting at -1 lets a transition at
        // offset 0 count too.
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }

    /**
     * The part of layer that lies inside the root layout, in layer's own coordinates; layers do not
     * clip, so only the root's edges cut it. Empty when nothing of it shows.
     */
    public static Bounds visibleBounds(Coordinator layer) {
        // Follows parent links up to the root node, whose outer coordinator's width and height
        // bound what can show.
        LayoutNode root = layer.node;
        while (root.parent != null) {
            root = root.parent;
        }
        long origin = layer.localToRoot(0L);
        float x = DrawScope.unpackX(origin);
        float y = DrawScope.unpackY(origin);
        // Example: a layer 100 wide at root offset (-20, 10) in a root 60 wide gives left 20, top
        // 0 and right min(100, 60 + 20) = 80.
        float left = Math.max(0.0F, -x);
        float top = Math.max(0.0F, -y);
        float right = Math.min(layer.width, root.outerCoordinator.width - x);
        float bottom = Math.min(layer.height, root.outerCoordinator.height - y);
        if (right <= left || bottom <= top) {
            return Bounds.EMPTY;
        }
        return new Bounds(left, top, right, bottom);
    }

    /** Whether the pointer ids a and b name the same pointer. */
    public static boolean sameKey(long a, long b) {
        return a == b;
    }
}
