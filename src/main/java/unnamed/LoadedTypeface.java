/*
 * Holds the resolved typeface as an untyped Object, with no checks.
 */
package unnamed;

/**
 * A typeface that a font family resolved to.
 */
public final class LoadedTypeface {
    public final Object typeface;

    public LoadedTypeface(Object typeface) {
        this.typeface = typeface;
    }
}
