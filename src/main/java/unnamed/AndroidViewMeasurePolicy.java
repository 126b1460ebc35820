/*
 * Measures a held Android view for a layout node by turning layout constraints into View
 * MeasureSpecs, running the view's own measure pass and reporting the size it measured. The four
 * intrinsic methods each bound one axis by the given size and leave the other unspecified, while
 * measure applies the full min/max constraint range on both axes and hands placement to a
 * ViewPlacer built from the view and the stored node. Every path reads the view's layout params,
 * so they must be set before any measuring, and each call remeasures the view, replacing its
 * previous measured size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class AndroidViewMeasurePolicy implements ComposerState {
    public final LayoutNode modifier;
    public final ViewHolder view;

    public AndroidViewMeasurePolicy(ViewHolder view, LayoutNode modifier) {
        this.view = view;
        this.modifier = modifier;
    }

    @Override
    public final int minIntrinsicHeight(LayoutBase measurable, List list, int i) {
        ViewHolder view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Fails with a NullPointerException when the view has no layout params, rather than
        // measuring with missing sizes.
        params.getClass();
        int widthSpec = SpecUtils.measureSpec(0, i, params.width);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    @Override
    public final int minIntrinsicWidth(LayoutBase measurable, List list, int i) {
        // Width is unspecified and height is bounded by 0..i with the params height, so the result
        // is the view's natural width at that height; maxIntrinsicWidth matches this.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewHolder view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.getClass();
        int heightSpec = SpecUtils.measureSpec(0, i, params.height);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }

    @Override
    public final MeasureResult measure(Measurer measurer, List list, long constraints) {
        int widthSpec;
        int heightSpec;
        ViewHolder view = this.view;
        int childCount = view.getChildCount();
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        // With no child views, nothing is measured: the node takes the smallest size the
        // constraints allow, with an empty alignment map and a placeholder placer.
        if (childCount == 0) {
            int width = Constraints.minWidth(constraints);
            int height = Constraints.minHeight(constraints);
            return measurer.measureDefault(width, height, emptyMap, new PlaceholderTagType((byte) 15));
        }
        // Only the first child receives the minimum size; a zero minimum is skipped, so a minimum
        // set earlier on the child stays in place.
        if (Constraints.minWidth(constraints) != 0) {
            view.getChildAt(0).setMinimumWidth(Constraints.minWidth(constraints));
        }
        if (Constraints.minHeight(constraints) != 0) {
            view.getChildAt(0).setMinimumHeight(Constraints.minHeight(constraints));
        }
        int minWidth = Constraints.minWidth(constraints);
        int maxWidth = Constraints.maxWidth(constraints);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.getClass();
        // SpecUtils.measureSpec combines the constraint range with the params size, so a fixed or
        // wrap/match params value decides how the range is applied.
        widthSpec = SpecUtils.measureSpec(minWidth, maxWidth, params.width);
        int minHeight = Constraints.minHeight(constraints);
        int maxHeight = Constraints.maxHeight(constraints);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.getClass();
        heightSpec = SpecUtils.measureSpec(minHeight, maxHeight, layoutParams.height);
        view.measure(widthSpec, heightSpec);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // Reports whatever size the view chose, and the ViewPlacer positions the view later during
        // placement.
        return measurer.measureDefault(measuredWidth, measuredHeight, emptyMap, new ViewPlacer(view, this.modifier, (byte) 2));
    }

    @Override
    public final int maxIntrinsicHeight(LayoutBase measurable, List list, int i) {
        ViewHolder view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.getClass();
        int widthSpec = SpecUtils.measureSpec(0, i, params.width);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicWidth(LayoutBase measurable, List list, int i) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewHolder view = this.view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.getClass();
        int heightSpec = SpecUtils.measureSpec(0, i, params.height);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth();
    }
}
