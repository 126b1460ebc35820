/*
 * Thin wrapper around the platform DisplayCutout; equality, hashing and the safe-inset conversion
 * all defer to the wrapped object.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

/**
 * A display cutout: the area of the display that cannot show content, and the safe insets that
 * keep content clear of it.
 */
public final class a50 {
    public final DisplayCutout a;

    public a50(DisplayCutout cutout) {
        this.a = cutout;
    }

    public InsetValues getSafeInsets() {
        // The four safe insets are passed in left, top, right, bottom order.
        return InsetValues.of(a.getSafeInsetLeft(), a.getSafeInsetTop(), a.getSafeInsetRight(), a.getSafeInsetBottom());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two wrappers are equal when their cutouts are equal.
        return other instanceof a50 && Objects.equals(a, ((a50) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + a + "}";
    }
}
