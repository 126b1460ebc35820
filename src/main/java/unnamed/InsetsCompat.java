/*
 * Sets window insets on the inherited builder: the type code becomes a mask and the values become
 * platform Insets, and then WindowInsetsHelper applies them.
 */
package unnamed;

import android.graphics.Insets;

public class InsetsCompat extends ScopedBuilder {
    @Override // unnamed.ScopedBuilder
    public void setInsets(int type, InsetValues insets) {
        int mask = TypeMasks.toMask(type);
        Insets platformInsets = insets.toInsets();
        WindowInsetsHelper.setInsets(this.builder, mask, platformInsets);
    }

    public InsetsCompat() {
    }

    public InsetsCompat(er2 windowInsetsCompat) {
        super(windowInsetsCompat);
    }
}
