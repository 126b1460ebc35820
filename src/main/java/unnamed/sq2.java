/*
 * Wraps platform WindowInsets and answers for an er2 host. Insets and visibility by type pass
 * through TypeMasks to the platform mask. inset builds a new er2 around the shrunk platform
 * insets, and a returns the host unchanged. The copy constructor shares the platform insets and
 * carries over g and h.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * What an er2 reads its insets through: the platform insets c of host, the visible insets of the
 * root view g, and the system UI visibility flags h.
 */
public class sq2 {
    public final er2 f;
    public final WindowInsets c;
    public InsetValues g;
    public int h;

    public sq2(er2 host, WindowInsets insets) {
        this.f = host;
        this.c = insets;
    }

    public sq2(er2 host, sq2 other) {
        this(host, other.c);
        this.g = other.g;
        this.h = other.h;
    }

    /** The insets without the display cutout; here there is no cutout to take off. */
    public er2 a() {
        return f;
    }

    /** The display cutout, or null. */
    public a50 h() {
        // Always null here, so callers see no cutout.
        return null;
    }

    /** The insets of the types in type (TypeMasks bits). */
    public InsetValues getInsets(int type) {
        // The type bits are this code's own and must go through TypeMasks.toMask before the
        // platform call.
        return InsetValues.of(c.getInsets(TypeMasks.toMask(type)));
    }

    /** Whether the insets of the types in type are visible. */
    public boolean isVisible(int type) {
        return c.isVisible(TypeMasks.toMask(type));
    }

    /** These insets with left, top, right and bottom taken off their edges. */
    public er2 inset(int left, int top, int right, int bottom) {
        return er2.c(c.inset(left, top, right, bottom), null);
    }

    /**
     * Whether two system UI visibilities hide the same bars: both or neither hide the status
     * bar, and likewise the navigation bar.
     */
    public static boolean L(int visibility, int other) {
        // Both values are masked to the two bar flags, so other flags may differ freely. For
        // example, FULLSCREEN alone against FULLSCREEN plus LAYOUT_STABLE gives true, but against
        // HIDE_NAVIGATION gives false.
        int bars = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        return (visibility & bars) == (other & bars);
    }
}
