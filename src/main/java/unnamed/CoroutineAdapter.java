package unnamed;

/**
 * Coroutine that resumes the wrapped continuation; it always requires dispatch.
 */
public class CoroutineAdapter extends AbstractCoroutine implements CoroutineParent {
   public final Continuation scope;

   public CoroutineAdapter(Continuation scope, CoroutineContext context) {
      super(context, true);
      this.scope = scope;
   }

   @Override
   public final boolean isDispatchRequired() {
      return true;
   }

   @Override
   public final CoroutineParent getParent() {
      Continuation continuation = this.scope;
      if (continuation instanceof CoroutineParent) {
         return (CoroutineParent)continuation;
      }

      return null;
   }

   public void onStart() {
   }

   @Override
   public void resumeWith(Object result) {
      // Resumes through the intercepted continuation so the result arrives on its dispatcher.
      FloatMath.resumeCancellable(ComposerUtils.intercepted(this.scope), MutableSharedFlowKt.recoverResult(result));
   }

   @Override
   public void completeWith(Object state) {
      // Resumes the continuation directly, with no interception.
      this.scope.resumeWithResult(MutableSharedFlowKt.recoverResult(state));
   }
}
