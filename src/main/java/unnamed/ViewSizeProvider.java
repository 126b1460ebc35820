/*
 * currentSize works out the width, then the height, each through dimension. A side fixed in the
 * layout params is used before the view is laid out. Otherwise the laid-out size is used, and a
 * side known from neither makes the whole result null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The size to load an image at for a view: from its layout params, else its laid-out size. */
public final class ViewSizeProvider {
    public final View view;
    /** Whether the view's padding is taken off both sides. */
    public final boolean subtractPadding;

    public ViewSizeProvider(View view, boolean subtractPadding) {
        this.view = view;
        this.subtractPadding = subtractPadding;
    }

    /** Null while a side is not known yet (the view is not laid out and its params give no size). */
    public final SizeSpec currentSize() {
        ViewGroup.LayoutParams params = this.view.getLayoutParams();
        // Missing params are passed as -1, the MATCH_PARENT value, so the laid-out width is used.
        Dimension width = dimension(params != null ? params.width : -1, this.view.getWidth(),
                this.subtractPadding ? this.view.getPaddingLeft() + this.view.getPaddingRight() : 0);
        if (width == null) {
            return null;
        }
        Dimension height = dimension(params != null ? params.height : -1, this.view.getHeight(),
                this.subtractPadding ? this.view.getPaddingTop() + this.view.getPaddingBottom() : 0);
        if (height == null) {
            return null;
        }
        return new SizeSpec(width, height);
    }

    private static Dimension dimension(int paramSize, int viewSize, int paddingSize) {
        // wrap_content leaves the side to the image's own size.
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return SizeSpec.UNDEFINED;
        }
        // Example: params width 200 with padding 16 + 16 gives 168. MATCH_PARENT (-1) minus
        // padding is not positive and falls through to the view's size.
        if (paramSize - paddingSize > 0) {
            return new Pixels(paramSize - paddingSize);
        }
        if (viewSize - paddingSize > 0) {
            return new Pixels(viewSize - paddingSize);
        }
        // Reached when both sizes, less padding, are zero or below, for example before layout.
        return null;
    }
}
