/*
 * invoke and dispose act on one shared state. invoke turns active on and hands back a second
 * Listener, whose dispose turns it off again, so the pair brackets the state's time in the
 * composition.
 */
package unnamed;

/**
 * The effect of a remembered ParamState: kind 10 marks the state active when it enters the
 * composition and returns kind 11, which marks it inactive again when it leaves.
 */
public final class Listener implements ActionCallback2, Disposable {
    public final ParamState state;
    public final byte kind;

    public Listener(ParamState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        state.active.setValue(Boolean.TRUE);
        return new Listener(state, (byte) 11);
    }

    @Override
    public void dispose() {
        state.active.setValue(Boolean.FALSE);
    }
}
