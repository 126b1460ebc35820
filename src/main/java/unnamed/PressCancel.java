/*
 * Holds the press request that a cancellation ends. It is immutable, and toString shows the press
 * for logging.
 */
package unnamed;

/**
 * The interaction that ends a press without a release, as when its element is disabled.
 */
public final class PressCancel {
    public final Request press;

    public PressCancel(Request press) {
        this.press = press;
    }

    @Override
    public String toString() {
        return "Cancel(press=" + press + ")";
    }
}
