/*
 * Adapts a slider's change callback to a float state: each reported value is unboxed and stored,
 * and Unit is returned.
 */
package unnamed;

/**
 * Writes each value a slider reports into the float state it holds; kind 19 is the volume of a
 * person.
 */
public final class VolumeSetter implements ActionCallback2 {
    public final FloatParcelable state;
    public final byte kind;

    public VolumeSetter(FloatParcelable state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        state.setFloatValue(((Float) value).floatValue());
        return Unit.INSTANCE;
    }
}
