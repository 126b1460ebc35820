/*
 * Coroutine that, on completion, resumes the continuation it was created with, passing the result
 * through MutableSharedFlowKt.recoverResult. For coroutine stack frames it reports that
 * continuation as its caller, when the continuation is a CoroutineStackFrame.
 */
package unnamed;

public class CoroutineAdapter extends AbstractCoroutine implements CoroutineStackFrame {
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
   public final CoroutineStackFrame getCallerFrame() {
      Continuation continuation = this.scope;
      if (continuation instanceof CoroutineStackFrame) {
         return (CoroutineStackFrame)continuation;
      }

      // Null when the continuation is not a stack frame.
      return null;
   }

   public void onStart() {
   }

   @Override
   public void afterCompletion(Object result) {
      // afterCompletion resumes through the intercepted continuation, so it goes via its
      // dispatcher; completeWith resumes the continuation directly.
      FloatMath.resumeCancellable(ComposerUtils.intercepted(this.scope), MutableSharedFlowKt.recoverResult(result));
   }

   @Override
   public void completeWith(Object state) {
      this.scope.resumeWith(MutableSharedFlowKt.recoverResult(state));
   }
}
