/*
 * Mutable pair of a focused flag and the state to show while focused.
 */
package unnamed;

/**
 * A focusable element: whether it has the focus now, and the state it shows while it has it.
 */
public final class FocusHost {
    public boolean focused;
    public Object focusedState;

    public FocusHost(Object focusedState) {
        this.focusedState = focusedState;
    }
}
