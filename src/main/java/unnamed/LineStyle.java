/*
 * Only names the styles; the drawing code decides how each one looks.
 */
package unnamed;

/**
 * How a spacer channel's line is drawn.
 */
public enum LineStyle {
    SOLID,
    DASHED,
    DOTTED
}
