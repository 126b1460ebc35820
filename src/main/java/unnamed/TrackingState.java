package unnamed;

/**
 * A fresh tracking state for one owner, as made by LazyValueProvider kind 3.
 */
public final class TrackingState {
}
