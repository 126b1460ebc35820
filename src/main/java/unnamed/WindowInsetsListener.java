/*
 * Adjusts window insets, and the inset bounds of inset animations, for the wrapped view. Kind 0
 * treats the view as a ComposeView: insets go to its own dispatch, and animation bounds shrink by
 * the gaps between its root layout node and the root's edges. Any other kind treats it as a
 * ScrollContainer and shrinks insets by the gaps around its first child until insetsApplied is
 * set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class WindowInsetsListener extends InsetsAnimationCallback {
    public final byte kind;
    public final ViewGroup view;

    public WindowInsetsListener(ViewGroup viewGroup, byte b) {
        super(1);
        this.kind = b;
        this.view = viewGroup;
    }

    @Override
    public er2 onApplyInsets(er2 insets, List list) {
        ViewGroup viewGroup = this.view;
        switch (this.kind) {
            case 0:
                return ((ComposeView) viewGroup).dispatchInsets(insets);
            default:
                ScrollContainer scrollContainer = (ScrollContainer) viewGroup;
                // Once insetsApplied is true, the insets pass through unchanged.
                if (!scrollContainer.insetsApplied) {
                    View childAt = scrollContainer.getChildAt(0);
                    // Each gap is clamped at 0, so a child that overflows an edge adds no inset
                    // there. Example: in a container 1080 px wide, a child spanning 20 to 1060
                    // gives left and right gaps of 20.
                    int padLeft = Math.max(0, childAt.getLeft());
                    int padTop = Math.max(0, childAt.getTop());
                    int padRight = Math.max(0, scrollContainer.getWidth() - childAt.getRight());
                    int padBottom = Math.max(0, scrollContainer.getHeight() - childAt.getBottom());
                    // When every gap is zero, the same insets object is returned instead of a new
                    // one.
                    if (padLeft != 0 || padTop != 0 || padRight != 0 || padBottom != 0) {
                        return insets.impl.inset(padLeft, padTop, padRight, padBottom);
                    }
                    return insets;
                }
                return insets;
        }
    }

    @Override
    public InsetsPair onProgress(TweenState animation, InsetsPair bounds) {
        ViewGroup viewGroup = this.view;
        switch (this.kind) {
            case 0:
                Coordinator coordinator = ((ComposeView) viewGroup).root.outerCoordinator;
                // Until the node is attached, no offsets are computed and the bounds pass through
                // unchanged.
                if (!coordinator.node.attached) {
                    return bounds;
                }
                // Distances from this node's bounds to the edges of the root
                long topLeft = StateFactoryKt.round(coordinator.localToRoot(0L));
                // The rounded position packs x into the high 32 bits and y into the low 32 bits.
                int left = (int) (topLeft >> 32);
                if (left < 0) {
                    left = 0;
                }
                int top = (int) (topLeft & 4294967295L);
                if (top < 0) {
                    top = 0;
                }
                long rootSize = LayoutUtils.findRoot(coordinator).getSize();
                int rootHeight = (int) (rootSize & 4294967295L);
                long size = coordinator.getSize();
                // The node's width and height are converted to floats and packed into an offset,
                // so localToRoot maps the bottom-right corner.
                long bottomRight = StateFactoryKt.round(coordinator.localToRoot(((long) Float.floatToRawIntBits((int) (size >> 32)) << 32) | (Float.floatToRawIntBits((int) (size & 4294967295L)) & 4294967295L)));
                // Example: a node at (0, 100) sized 1080 by 500 in a 1080 by 2000 root gives left
                // 0, top 100, right 0, bottom 1400.
                int right = ((int) (rootSize >> 32)) - ((int) (bottomRight >> 32));
                if (right < 0) {
                    right = 0;
                }
                int bottom = rootHeight - ((int) (bottomRight & 4294967295L));
                if (bottom < 0) {
                    bottom = 0;
                }
                if (left == 0 && top == 0 && right == 0 && bottom == 0) {
                    return bounds;
                }
                // The lower and upper animation bounds shrink by the same amounts.
                return new InsetsPair(InsetsUtils.inset((InsetValues) bounds.lower, left, top, right, bottom), InsetsUtils.inset((InsetValues) bounds.upper, left, top, right, bottom), (byte) 9);
            default:
                ScrollContainer scrollContainer = (ScrollContainer) viewGroup;
                if (!scrollContainer.insetsApplied) {
                    View childAt = scrollContainer.getChildAt(0);
                    int padLeft = Math.max(0, childAt.getLeft());
                    int padTop = Math.max(0, childAt.getTop());
                    int padRight = Math.max(0, scrollContainer.getWidth() - childAt.getRight());
                    int padBottom = Math.max(0, scrollContainer.getHeight() - childAt.getBottom());
                    if (padLeft != 0 || padTop != 0 || padRight != 0 || padBottom != 0) {
                        // Uses the same gap rule as onApplyInsets, but applies it to both
                        // animation bounds instead of to the insets.
                        InsetValues insetsB = InsetValues.of(padLeft, padTop, padRight, padBottom);
                        return new InsetsPair(InsetsUtils.inset((InsetValues) bounds.lower, insetsB.left, insetsB.top, insetsB.right, insetsB.bottom), InsetsUtils.inset((InsetValues) bounds.upper, insetsB.left, insetsB.top, insetsB.right, insetsB.bottom), (byte) 9);
                    }
                    return bounds;
                }
                return bounds;
        }
    }
}
