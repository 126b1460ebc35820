/*
 * Describes a slider's pointer input by its state and its enabled flag, and creates or updates a
 * SliderInputNode from them. Two elements are equal when they hold the same state by reference and
 * the same flag.
 */
package unnamed;

/**
 * Makes a slider follow taps and drags, while enabled; see SliderInputNode.
 */
public final class SliderInputElement extends BaseStateHolder {
    public final SliderState state;
    public final boolean enabled;

    public SliderInputElement(SliderState state, boolean enabled) {
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public FocusNode getNode() {
        SliderInputNode node = new SliderInputNode();
        attach(node);
        return node;
    }

    @Override
    public void attach(FocusNode node) {
        SliderInputNode input = (SliderInputNode) node;
        // A different state, or input being turned off, halts the node first, so a press or drag
        // begun on the old state ends and its pressOffset is cleared.
        if (input.state != state || !enabled) {
            input.halt();
        }
        input.state = state;
        input.enabled = enabled;
        // The handler is rebuilt on every attach, so taps always go to the state just assigned.
        input.tapHandler = new ValueChangeHandler(state, (byte) 2);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SliderInputElement && ((SliderInputElement) other).state == state
                && ((SliderInputElement) other).enabled == enabled;
    }

    @Override
    public int hashCode() {
        // Uses the state's identity hash to match equals, which compares state by reference.
        return System.identityHashCode(state) * 31 + (enabled ? 1 : 0);
    }
}
