/*
 * Resumes a wrapped continuation at most once, using an int decision field that is changed with
 * compare-and-swap. A completion that finds the decision at 0 only marks it 2. When it is already
 * 1, the value is passed to the intercepted scope continuation. Any other value fails with
 * "Already resumed".
 */
package unnamed;

public final class ContinuationResumer extends CoroutineAdapter {
   public static final long decisionOffset;
   private volatile int _decision$volatile;

   static {
      try {
         decisionOffset = UnsafeAccess.UNSAFE
            .objectFieldOffset(ContinuationResumer.class.getDeclaredField("_decision$volatile"));
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public ContinuationResumer(Continuation continuation, CoroutineContext interceptor) {
      super(continuation, interceptor);
   }

   @Override
   public final void completeWith(Object value) {
      // The loop retries because the compare-and-swap fails when another thread changes the
      // decision between the read and the swap.
      while (true) {
         int decision = UnsafeAccess.UNSAFE.getIntVolatile(this, decisionOffset);
         if (decision != 0) {
            if (decision != 1) {
               Failures.throwWithMessage("Already resumed");
               break;
            }

            FloatMath.resumeCancellable(ComposerUtils.intercepted(this.scope), MutableSharedFlowKt.recoverResult(value));
            break;
         }

         if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, decisionOffset, 0, 2)) {
            break;
         }
      }
   }

   @Override
   public final void afterCompletion(Object value) {
      this.completeWith(value);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
