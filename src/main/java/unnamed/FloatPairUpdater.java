/*
 * Two-argument callback that writes its first Float into the zoom state's pitch and its second
 * into yaw. It also copies the first into the FloatState's value field.
 */
package unnamed;

final
public class FloatPairUpdater implements ComposableLambda {

    public final byte mode;
    public final ZoomController holder;
    public final FloatState target;

    @Override
    public Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        FloatState floatState = this.target;
        ZoomController zoomState = this.holder;
        // Both arguments must be Float: another type fails the cast, and null fails the unboxing.
        float pitchFactor = ((Float) obj).floatValue();
        float yawFactor = ((Float) obj2).floatValue();

        // Both branches do identical work, so the mode value does not change the outcome.
        switch (mode) {
            case 0: {
                ZoomState state = zoomState.state;
                state.pitch.setFloat(pitchFactor);
                state.yaw.setFloat(yawFactor);
                floatState.value = pitchFactor;
                return unit;
            }
            default: {
                ZoomState state = zoomState.state;
                state.pitch.setFloat(pitchFactor);
                state.yaw.setFloat(yawFactor);
                floatState.value = pitchFactor;
                return unit;
            }
        }
    }

    public FloatPairUpdater(ZoomController zoomController, FloatState floatState, byte b) {
        this.mode = b;
        this.holder = zoomController;
        this.target = floatState;
    }
}
