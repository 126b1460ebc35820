/*
 * Holds a DashPathEffect for use as a stroke style's path effect.
 */
package unnamed;

import android.graphics.DashPathEffect;

public final class DashPathHolder {
    public final DashPathEffect effect;

    public DashPathHolder(DashPathEffect effect) {
        this.effect = effect;
    }
}
