/*
 * Two constants; arrangements mirror the child order when given Rtl.
 */
package unnamed;

/**
 * Direction that a layout runs in: left to right or right to left.
 */
public enum LayoutDirection {
    Ltr,
    Rtl
}
