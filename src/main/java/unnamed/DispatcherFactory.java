package unnamed;

/**
 * The service that provides the main-thread dispatcher; MainDispatchers takes the first one it
 * finds and builds the dispatcher on the main looper.
 */
public final class DispatcherFactory {
}
