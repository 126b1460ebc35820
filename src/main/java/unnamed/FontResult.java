/*
 * Holds the FontRequestHolder that loads the emoji font from its provider.
 */
package unnamed;

/**
 * The emoji font setup found on the device: the loader that fetches the font from its provider.
 */
public final class FontResult {
    public final FontRequestHolder holder;

    public FontResult(FontRequestHolder holder) {
        this.holder = holder;
    }
}
