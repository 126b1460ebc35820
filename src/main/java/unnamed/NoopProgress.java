/*
 * A two-argument callback that ignores both progress values and returns Unit; its kind byte is
 * stored but never read here.
 */
package unnamed;

/**
 * A transfer progress listener that ignores (done, total), for transfers nobody watches.
 */
public final class NoopProgress implements ComposableLambda {
    public final byte kind;

    public NoopProgress(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object done, Object total) {
        return Unit.INSTANCE;
    }
}
