/*
 * Abstract source of fonts: a subclass maps a FontRequest to a Font, or to null.
 */
package unnamed;

import android.graphics.fonts.Font;

/**
 * Loads the font a request names, or gives null when it has none.
 */
public abstract class FontProvider {
    public abstract Font loadFont(FontRequest request);
}
