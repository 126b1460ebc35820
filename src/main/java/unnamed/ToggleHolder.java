/*
 * Pairs a writable state with the value it showed, so a click handler can write back its negation.
 */
package unnamed;

/** A two-state control: checked is the shown state, and a click writes its opposite to toggle. */
public final class ToggleHolder {
    public final MutableState toggle;
    public final boolean checked;

    public ToggleHolder(MutableState toggle, boolean checked) {
        this.toggle = toggle;
        this.checked = checked;
    }
}
