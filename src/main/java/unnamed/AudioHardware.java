/*
 * Static entry point that reapplies the route of the current session, read from
 * AppState.audioRouting.
 */
package unnamed;

/**
 * The audio devices of the running voice session.
 */
public final class AudioHardware {
    private AudioHardware() {
    }

    /**
     * Chooses the route of the running session again, as when the app comes back to the front:
     * headsets may have come or gone meanwhile. Does nothing without a session's route.
     */
    public static void update() {
        // Read once into a local, so the null check and the call see the same object.
        AudioRouting routing = AppState.audioRouting;
        if (routing != null) {
            routing.applyRoute();
        }
    }
}
