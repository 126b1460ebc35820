/*
 * Disposes by kind: kind 8 clears the host's binding field, and for every other kind dispose does
 * nothing.
 */
package unnamed;

/**
 * What an effect undoes when it leaves the composition, chosen by kind: 8 unbinds host (a
 * BindingHost) from the owners the effect bound it to.
 */
public final class Action3 implements Disposable {
    public final Object host;
    public final byte kind;

    public Action3(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (this.kind == 8) {
            ((BindingHost) this.host).binding = null;
        }
    }
}
