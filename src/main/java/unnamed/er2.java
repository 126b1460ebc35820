/*
 * Pairs platform WindowInsets with an optional snapshot of a view's root window insets. c builds
 * one and fills b only when the view is attached, and impl is built over the same platform insets
 * at construction. Equality and hash rest on the platform insets alone.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Window insets as the app handles them: the platform insets, and, for insets read off an
 * attached view, the insets of that view's root window.
 */
public final class er2 {
    public final WindowInsets a;
    public WindowInsets b;
    /** Reads the insets by type, visibility and cutout off the platform insets. */
    public final sq2 impl;

    public er2(WindowInsets insets) {
        this.a = insets;
        // impl receives this wrapper and the insets before the constructor returns, so it sees b
        // still null.
        this.impl = new uq2(this, insets);
    }

    /**
     * Wraps insets; when view is attached to a window its root window insets are kept too.
     */
    public static final er2 c(WindowInsets insets, View view) {
        // Throws NullPointerException on null insets before anything is built.
        insets.getClass();
        er2 compat = new er2(insets);
        if (view != null && view.isAttachedToWindow()) {
            // b stays null for a null or detached view.
            compat.b = view.getRootWindowInsets();
        }
        return compat;
    }

    /** The platform insets. */
    public final WindowInsets g() {
        return this.a;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof er2)) {
            return false;
        }
        // b is not compared, so wrappers of equal platform insets are equal whatever their root
        // insets.
        return Objects.equals(this.a, ((er2) other).a);
    }

    @Override
    public final int hashCode() {
        return this.a == null ? 0 : this.a.hashCode();
    }
}
