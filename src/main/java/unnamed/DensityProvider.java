/*
 * A single-method lookup of a context's density as a float.
 */
package unnamed;

import android.content.Context;

/**
 * Tells the display density (pixels per dp) of a context.
 */
public interface DensityProvider {
    float density(Context context);
}
