/*
 * Turns a row click into a request for the opposite state.
 */
package unnamed;

/**
 * A click on a toggle row: calls onChange with the opposite of checked. Kind 1 is the switch row,
 * 2 the checkbox row.
 */
public final class ToggleClickLambda implements ValueProvider {
    public final ActionCallback2 onChange;
    public final boolean checked;
    public final byte kind;

    public ToggleClickLambda(ActionCallback2 onChange, boolean checked, byte kind) {
        this.onChange = onChange;
        this.checked = checked;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Negates checked as it was captured at construction; kind is never read here, so both row
        // kinds behave the same.
        onChange.invoke(!checked);
        return Unit.INSTANCE;
    }
}
