/*
 * Keeps the current load state in one mutable state, so whoever reads the painter also follows
 * changes to the state.
 */
package unnamed;

/**
 * The painter of an image that loads in the background: its load state is observable state, so
 * whatever draws it recomposes when the state moves on.
 */
public final class Painter2Holder {
    public final MutableState state = StateFactoryKt.mutableStateOf(null);

    /** The painter the current state shows, null before the first state or when it has none. */
    public final kh1 currentPainter() {
        // The state starts null, so the null check covers the time before any state is set.
        PainterLoadState current = (PainterLoadState) state.getValue();
        return current != null ? current.getPainter() : null;
    }

    public final void setState(PainterLoadState newState) {
        state.setValue(newState);
    }
}
