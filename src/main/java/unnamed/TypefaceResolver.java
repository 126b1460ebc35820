/*
 * Looks up a loaded typeface for one family, weight, style and synthesis setting.
 */
package unnamed;

/**
 * Finds the typeface of a font family for a weight, a style (FontStyle's value) and the
 * synthesis flags (FontSynthesis's value); null while it is not loaded yet.
 */
public interface TypefaceResolver {
    LoadedTypeface resolve(FontFamily family, FontWeightValue weight, int style, int synthesis);
}
