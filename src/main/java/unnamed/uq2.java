/*
 * Insets variant whose a() returns insets with the display cutout consumed, and whose h() wraps
 * the cutout or returns null when there is none. Equality compares c, g and h field by field,
 * while hashCode uses only c, so equal objects hash equally.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class uq2 extends tq2 {
    public uq2(er2 host, WindowInsets insets) {
        super(host, insets);
    }

    @Override
    public er2 a() {
        return er2.c(c.consumeDisplayCutout(), null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof uq2)) {
            return false;
        }
        sq2 other = (uq2) o;
        return Objects.equals(c, other.c) && Objects.equals(g, other.g) && sq2.L(h, other.h);
    }

    @Override
    public a50 h() {
        DisplayCutout displayCutout = c.getDisplayCutout();
        if (displayCutout == null) {
            return null;
        }
        return new a50(displayCutout);
    }

    @Override
    public int hashCode() {
        return c.hashCode();
    }

    public uq2(er2 host, uq2 other) {
        super(host, other);
    }
}
