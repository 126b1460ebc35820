/*
 * Keeps a plain float field alongside an optional delta function and two fresh false
 * MutableStates. Only the two flags are observable state; value is a plain field read and written
 * by get and set.
 */
package unnamed;

import java.util.function.Function;

/**
 * A float cell shared by reference. As a scroll state it also carries onDelta, which consumes a
 * scroll delta and returns the part it used, and the two flags telling which way the last
 * consumed delta moved.
 */
public final class FloatHolder {
    public float value;
    public final Function<Float, Float> onDelta;
    public final MutableState canScrollForward;
    public final MutableState canScrollBackward;

    /**
     * The plain form has a null onDelta, so it must not be used where onDelta is called.
     */
    public FloatHolder(float value) {
        this(value, null);
    }

    /**
     * The scroll form starts at 0 and keeps the function given.
     */
    public FloatHolder(Function<Float, Float> onDelta) {
        this(0.0f, onDelta);
    }

    private FloatHolder(float value, Function<Float, Float> onDelta) {
        this.value = value;
        this.onDelta = onDelta;
        // Each instance gets its own pair of flags, both starting false.
        this.canScrollForward = StateFactoryKt.mutableStateOf(Boolean.FALSE);
        this.canScrollBackward = StateFactoryKt.mutableStateOf(Boolean.FALSE);
    }

    public float get() {
        return this.value;
    }

    public void set(float value) {
        this.value = value;
    }
}
