/*
 * Float view over a boxed snapshot state: the constructor and setFloat store a Float, which
 * getFloat unboxes.
 */
package unnamed;

/**
 * A float state: reads and writes go through a snapshot state, so a composition reading it
 * recomposes when it changes.
 */
public final class FloatStateCell implements MutableState {
    public final MutableState state;

    public FloatStateCell(float value) {
        this.state = StateFactoryKt.mutableStateOf(value);
    }

    public float getFloat() {
        return ((Float) state.getValue()).floatValue();
    }

    public void setFloat(float value) {
        state.setValue(value);
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        // Any Number is narrowed to float, so an Integer 3 is stored as 3.0f; a value that is not
        // a Number throws ClassCastException.
        setFloat(((Number) value).floatValue());
    }
}
