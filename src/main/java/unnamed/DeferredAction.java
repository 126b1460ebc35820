/*
 * Bundles several small deferred actions behind one ValueProvider and picks the action from kind
 * on each getValue call. Kind 0 stores deadline into a ParcelableLong, 1 asks a ShaderBrush for a
 * shader using deadline, and 16 returns an IdentityKey's hash. Any other kind bumps an AtomicLong
 * and reports whether deadline has passed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class DeferredAction implements ValueProvider {

    public final byte kind;
    public final long deadline;
    public final Object target;

    /**
     * This constructor always selects kind 0.
     */
    public DeferredAction(long deadline, ParcelableLong target) {
        this.kind = 0;
        this.deadline = deadline;
        this.target = target;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                ((ParcelableLong) this.target).setValue(this.deadline);
                return Unit.INSTANCE;
            case 1:
                return ((ShaderBrush) ((Brush) this.target)).createShader(this.deadline);
            case 16:
                return Integer.valueOf(((IdentityKey) this.target).computeIntHash());
            default:
                ((AtomicLong) this.target).addAndGet(65536L);
                // deadline is compared with System.nanoTime, so it must be an instant on that same
                // clock.
                return Boolean.valueOf(System.nanoTime() > this.deadline);
        }
    }

    public DeferredAction(Object obj, long j, byte b) {
        this.kind = b;
        this.target = obj;
        this.deadline = j;
    }

    public DeferredAction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
        this.deadline = 0L;
    }
}
