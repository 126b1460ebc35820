/*
 * Deferred action that reads the text held in a mutable state, trims it and passes it with a true
 * flag to a two-argument callback. It then evaluates a second provider and returns Unit.
 */
package unnamed;

public final class ActionState implements ValueProvider {
    public final byte opcode;
    public final ComposableLambda target;
    public final ValueProvider holder;
    public final MutableState payload;

    public ActionState(ComposableLambda si, ValueProvider proxy, MutableState state, byte b) {
        this.opcode = b;
        this.target = si;
        this.holder = proxy;
        this.payload = state;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        switch (this.opcode) {
            case 0:
                this.target.invoke(Boolean.TRUE, StringUtils.trim((String) this.payload.getValue()).toString());
                // The holder's result is discarded. It is evaluated only for its side effect, and
                // only after the callback has run.
                this.holder.getValue();
                return Unit.INSTANCE;
            default:
                this.target.invoke(Boolean.TRUE, StringUtils.trim((String) this.payload.getValue()).toString());
                this.holder.getValue();
                return Unit.INSTANCE;
        }
    }
}
