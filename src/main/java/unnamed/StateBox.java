package unnamed;

/**
 * A state for one owner that starts empty (null), as made by LazyValueProvider kind 12; reads and
 * writes go through a snapshot state, so the compositions that read it recompose when it is set.
 */
public final class StateBox implements MutableState {
    private final MutableState state = StateFactoryKt.mutableStateOf(null);

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }
}
