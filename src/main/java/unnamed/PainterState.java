/*
 * A value class for the loading stage of an image that holds only the painter shown meanwhile.
 */
package unnamed;

import java.util.Objects;

/**
 * The loading state of an image painter: the painter shown while the image loads, null when there
 * is none.
 */
public final class PainterState implements PainterLoadState {
    public final kh1 painter;

    public PainterState(kh1 painter) {
        this.painter = painter;
    }

    @Override
    public final kh1 getPainter() {
        return painter;
    }

    @Override
    public final boolean equals(Object other) {
        // Uses Objects.equals, so two states with null painters are equal.
        return this == other || other instanceof PainterState && Objects.equals(painter, ((PainterState) other).painter);
    }

    @Override
    public final int hashCode() {
        // A null painter hashes to 0, which matches equals.
        return painter == null ? 0 : painter.hashCode();
    }

    @Override
    public final String toString() {
        return "Loading(painter=" + painter + ')';
    }
}
