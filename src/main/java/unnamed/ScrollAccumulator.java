/*
 * Has no methods or synchronisation; whoever adds scroll and the frame callback that drains it
 * read and write the public field directly.
 */
package unnamed;

/**
 * Scroll (in px) gathered since the last frame; the frame callback takes it all and resets it
 * to 0, so several small deltas are applied as one.
 */
public final class ScrollAccumulator {
    public float pending;
}
