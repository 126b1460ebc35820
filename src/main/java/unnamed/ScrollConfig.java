/*
 * An immutable holder of one Orientation, fixed when the object is built.
 */
package unnamed;

/** The settings of a scrollable: the axis it scrolls along. */
public final class ScrollConfig {
    public final Orientation orientation;

    public ScrollConfig(Orientation orientation) {
        this.orientation = orientation;
    }
}
