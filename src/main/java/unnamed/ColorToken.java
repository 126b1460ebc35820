/*
 * Three roles only; ColorSchemes.fromToken maps each to a MaterialColorScheme field.
 */
package unnamed;

/**
 * A colour role of the colour scheme, as component tokens name the colours they take.
 */
public enum ColorToken {
    SECONDARY_CONTAINER,
    ON_SECONDARY_CONTAINER,
    ON_SURFACE
}
