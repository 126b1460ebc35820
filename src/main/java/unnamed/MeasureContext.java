/*
 * Adapts a LayoutBase into a Measurer so that a measure policy can run during intrinsic queries.
 * Density and font scale are read from base on every call, while the layout direction is fixed
 * when the context is made.
 */
package unnamed;

/**
 * A Measurer made from a LayoutBase, used to run a measure policy while computing intrinsic
 * sizes.
 */
public final class MeasureContext implements Measurer {
    public final LayoutBase base;
    public final LayoutDirection layoutDirection;

    public MeasureContext(LayoutBase base, LayoutDirection layoutDirection) {
        this.base = base;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public float getDensity() {
        return base.getDensity();
    }

    @Override
    public float getFontScale() {
        return base.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }
}
