/*
 * Links resolved typefaces into a chain in which each entry points at the one before it.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * One entry of a font loader's chain of resolved typefaces, newest first: the result and the
 * entry before it; value is the result's typeface, or the default typeface while it is not loaded.
 */
public final class TypefaceCacheEntry {
    public final LoadedTypeface result;
    /**
     * Null ends the chain.
     */
    public final TypefaceCacheEntry previous;
    public final Object value;

    public TypefaceCacheEntry(LoadedTypeface result, TypefaceCacheEntry previous) {
        this.result = result;
        this.previous = previous;
        // A null result falls back to Typeface.DEFAULT, so value is set even before the font has
        // loaded.
        this.value = result != null ? result.typeface : Typeface.DEFAULT;
    }
}
