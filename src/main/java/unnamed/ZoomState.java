/*
 * A plain pair of float states: writers set the scale and the pan through them, and the drawing
 * code reads them on its next pass.
 */
package unnamed;

/**
 * The zoom of a view as two float states the view reads while drawing: pitch is the scale and yaw
 * the offset of the pan, which a new scale resets to zero.
 */
public final class ZoomState {
    public final FloatState pitch;
    public final FloatState yaw;

    public ZoomState(FloatState pitch, FloatState yaw) {
        this.pitch = pitch;
        this.yaw = yaw;
    }
}
