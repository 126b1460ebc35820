/*
 * execute cancels the wrapped handle and then always throws, either ThrowingCancellation or
 * whatever cancel threw, passed on unchecked through sneakyThrow.
 */
package unnamed;

public final class ThrowingJob extends AnimationUtils {
    public final CancelHandle cell;

    public ThrowingJob(CancelHandle delegateJob) {
        this.cell = delegateJob;
    }

    @Override // unnamed.AnimationUtils
    public final void execute() {
        try {
            this.cell.cancel();
            throw new ThrowingCancellation();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
