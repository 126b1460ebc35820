/*
 * Sets a boolean MutableState each time it is read: kinds 9 and 12 store true, every other kind
 * stores false, and Unit is returned.
 */
package unnamed;

/**
 * A click handler chosen by kind: 9 opens the menu whose expanded flag target holds, 10 dismisses
 * it; 12 shows the settings whose shown flag target holds, 11 dismisses a dialog.
 */
public final class StateAction implements ValueProvider {
    public final Object target;
    public final byte kind;

    public StateAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 9:
            case 12:
                ((MutableState) target).setValue(Boolean.TRUE);
                break;
            default:
                ((MutableState) target).setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
