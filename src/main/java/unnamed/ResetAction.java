/*
 * Deferred action that clears one mutable state and then stores a client info in another,
 * returning Unit. All four switch branches run the same two steps, so the opcode does not change
 * the outcome.
 */
package unnamed;

public final class ResetAction implements ValueProvider {

    /**
     * Selects the switch branch; any value besides 0, 1 and 2 goes to the default branch.
     */
    public final byte opcode;

    public final ClientInfo field1;

    public final MutableState field2;

    public final MutableState field3;

    /**
     * The client info in field1 is stored as given; the two states receive null and that value
     * when getValue runs.
     */
    public ResetAction(ClientInfo pointerState, MutableState mutableState, MutableState mutableState2, byte b) {
        this.opcode = b;
        this.field1 = pointerState;
        this.field2 = mutableState;
        this.field3 = mutableState2;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        switch (this.opcode) {
            case 0:
                Object obj = this.field1;
                Object obj2 = this.field2;
                Object obj3 = this.field3;
                ((MutableState) obj2).setValue(null);
                ((MutableState) obj3).setValue(obj);
                return Unit.INSTANCE;
            case 1:
                Object obj4 = this.field1;
                Object obj5 = this.field2;
                Object obj6 = this.field3;
                ((MutableState) obj5).setValue(null);
                ((MutableState) obj6).setValue(obj4);
                return Unit.INSTANCE;
            case 2:
                Object obj7 = this.field1;
                Object obj8 = this.field2;
                Object obj9 = this.field3;
                ((MutableState) obj8).setValue(null);
                ((MutableState) obj9).setValue(obj7);
                return Unit.INSTANCE;
            default:
                Object obj10 = this.field1;
                Object obj11 = this.field2;
                Object obj12 = this.field3;
                ((MutableState) obj11).setValue(null);
                ((MutableState) obj12).setValue(obj10);
                return Unit.INSTANCE;
        }
    }
}
