/*
 * Focus listener that drops repeats and forwards each new focus state to its callback.
 */
package unnamed;

/**
 * Calls onChanged with the focus state whenever it differs from the one last reported; repeated
 * reports of the same state are dropped.
 */
public final class FocusChangedNode extends FocusNode implements FocusEventListener {
    public ActionCallback2 onChanged;
    /**
     * Starts null, so the first non-null state is always reported.
     */
    public FocusStatus last;

    @Override
    public final void onFocusChanged(FocusStatus state) {
        if (state != this.last) {
            this.last = state;
            this.onChanged.invoke(state);
        }
    }
}
