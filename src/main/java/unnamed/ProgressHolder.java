/*
 * completion is observable state, so composables that read it update when the job writes Unit.
 */
package unnamed;

/** The progress of a running job: completion holds null until the job writes Unit to it when done. */
public final class ProgressHolder {
    public final MutableState completion;

    public ProgressHolder() {
        this.completion = StateFactoryKt.mutableStateOf(null);
    }
}
