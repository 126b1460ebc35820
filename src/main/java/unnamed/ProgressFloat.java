/*
 * A coroutine context element that reports a fixed progress value. Kind 0 reports 0 and any other
 * kind reports 1. Every context operation delegates to `ContextOps` in the same way for both
 * kinds.
 */
package unnamed;

public final class ProgressFloat implements ProgressSource {
    /**
     * Shared kind-0 instance that always reports 0 progress.
     */
    public static final ProgressFloat ZERO = new ProgressFloat((byte) 0);
    public final byte kind;

    public ProgressFloat(byte b) {
        this.kind = b;
    }

    @Override
    public final float getProgress() {
        // Any non-zero kind reports full progress.
        switch (kind) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final Object fold(ComposableLambda si, Object obj) {
        switch (kind) {
            case 0:
                // Folding passes the accumulator and this element to the operation.
                return si.invoke(obj, this);
            default:
                return si.invoke(obj, this);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext a) {
        switch (kind) {
            case 0:
                return ContextOps.combine(this, a);
            default:
                return ContextOps.combine(this, a);
        }
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        switch (kind) {
            case 0:
                return ContextOps.lookup(this, key);
            default:
                return ContextOps.lookup(this, key);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        switch (kind) {
            case 0:
                return ContextOps.remove(this, key);
            default:
                return ContextOps.remove(this, key);
        }
    }
}
