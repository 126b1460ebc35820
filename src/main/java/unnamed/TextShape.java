/*
 * Owns one shared flow for its whole life. It exposes that flow as the TransitionState
 * interactions and through two emit methods, which differ only in whether the caller may suspend.
 */
package unnamed;

/**
 * A source of interactions (presses, hovers, focus) that components emit into and indications
 * collect from. Each interaction goes out on a shared flow with room for 16 waiting values; when
 * it is full the oldest ones are dropped rather than suspending the emitter.
 */
public final class TextShape implements TransitionState {
    /**
     * Made once per instance; every emitter and collector of this source works on this same flow.
     */
    public final SharedFlowImpl interactions = MutableSharedFlowKt.create(16, BufferOverflow.DROP_OLDEST);

    @Override
    public SharedFlowImpl getInteractions() {
        return interactions;
    }

    /** Emits interaction, suspending while collectors catch up. */
    public Object emit(Object interaction, Continuation continuation) {
        return interactions.emit(interaction, continuation);
    }

    /** Emits interaction without suspending; false when it could not be buffered. */
    public boolean tryEmit(Object interaction) {
        return interactions.emitValue(interaction);
    }
}
