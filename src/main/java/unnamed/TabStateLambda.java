/*
 * Creates a fresh mutable state holding initial each time getValue runs, to serve as a remembered
 * state's first value.
 */
package unnamed;

/**
 * Makes the first value of a remembered state that starts at initial: kind 1 the selected tab of
 * the settings panel, kind 4 its selected language.
 */
public final class TabStateLambda implements ValueProvider {
    public final Object initial;
    public final byte kind;

    public TabStateLambda(Object initial, byte kind) {
        this.initial = initial;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        return NumberUtils.mutableStateOf(initial);
    }
}
