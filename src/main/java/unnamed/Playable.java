/*
 * Playback contract in which pause and stop both fall back to halt, so an implementer must supply
 * only halt and onBuffer.
 */
package unnamed;

public interface Playable extends ComposableOwner2 {
    void halt();

    default void pause() {
        halt();
    }

    default void stop() {
        halt();
    }

    void onBuffer(Frame bitmapCreator, Buffer2 buffer, long timestamp);

    default boolean isStalled() {
        return false;
    }

    default long getPosition() {
        int systemUptime = Timing.uptime;
        return Timing.start;
    }

    default void onEnd() {
    }
}
