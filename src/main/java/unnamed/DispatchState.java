/*
 * Three-way routing state for a gesture, which stays Unknown until the down event decides it.
 */
package unnamed;

/** Whether the touch gesture under way goes to the embedded view: decided on its down event. */
public enum DispatchState {
    Unknown,
    Dispatching,
    NotDispatching
}
