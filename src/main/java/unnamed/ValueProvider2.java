/*
 * Value provider whose kind selects what getValue does with its int. Kind 0 reads the offset at
 * that index from a SelectionHolder's state, kind 1 stores the int in a MutableState, and any
 * other kind passes it to an ActionCallback2. The target's type must match the kind, or getValue
 * fails with ClassCastException; the two-argument constructor always uses kind 1.
 */
package unnamed;

public final class ValueProvider2 implements ValueProvider {
    public final Object target;
    public final int value;
    public final byte kind;

    public ValueProvider2(int value, MutableState target) {
        this.kind = 1;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object getValue() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        Object target = this.target;
        switch(kind) {
            case 0 :
                return ((SelectionState)((SelectionHolder)target).state).offsets.get(value);
            case 1 :
                ((MutableState)target).setValue(value);
                return unit;
            default :
                ((ActionCallback2)target).invoke(value);
                return unit;
        }
    }

    public ValueProvider2(Object target, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
