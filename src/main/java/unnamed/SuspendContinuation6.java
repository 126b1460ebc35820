/*
 * Continuation step for a suspending call: invokeSuspend stores the result, sets the sign bit of
 * label to mark the resume, then re-enters owner.invoke with this continuation.
 */
package unnamed;

public final class SuspendContinuation6 extends ContinuationBase {
   public int label;
   public final ContinuationCallee owner;
   public Object result;

   public SuspendContinuation6(ContinuationCallee owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(null, null, null, this);
   }
}
