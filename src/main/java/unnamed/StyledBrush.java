/*
 * The three getters are read together: getShaderKey decides between a flat colour and the brush
 * from getValue, and getAlpha goes with that brush.
 */
package unnamed;

/**
 * How text is painted: with a single colour, or with a brush and an alpha. A colour style has
 * no brush; a brush style reports ColorValue.UNSPECIFIED as its colour.
 */
public interface StyledBrush {
    /** The packed colour, or ColorValue.UNSPECIFIED when a brush paints. */
    long getShaderKey();

    Brush getValue();

    float getAlpha();
}
