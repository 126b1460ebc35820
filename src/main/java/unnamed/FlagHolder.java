/*
 * Holds process-wide state in static fields. enabled is volatile so that writes are seen across
 * threads.
 */
package unnamed;

/**
 * A process-wide switch: enabled is set once the first time LazyValueProvider kind 9 runs, and
 * state is the observable value that readers of the switch collect.
 */
public final class FlagHolder {
    public static final MutableStateFlow state = new MutableStateFlow(Boolean.FALSE);
    public static volatile boolean enabled;

    private FlagHolder() {
    }
}
