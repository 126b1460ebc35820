/*
 * A single-method interface, so callers can supply the typeface lookup as a lambda.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Finds the typeface that draws text in a style.
 */
public interface StyleResolver {
    Typeface resolve(TextStyleSpec style);
}
