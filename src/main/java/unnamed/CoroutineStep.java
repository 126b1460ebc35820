/*
 * One-argument suspend lambda bound to a TextFieldSelectionController; its byte label picks one of
 * four actions. invoke builds a fresh step with the same controller and label around the given
 * continuation and runs invokeSuspend on it at once, returning Unit. invokeSuspend rethrows a
 * failed result, then, depending on the label, clears active, deactivates, refreshes with the
 * current active flag, or finishes the controller.
 */
package unnamed;

public final class CoroutineStep extends SuspendLambda implements ActionCallback2 {
   // Selects which controller action this step performs.
   public final byte label;
   public final TextFieldSelectionController controller;

   public CoroutineStep(TextFieldSelectionController controller, Continuation continuation, byte label) {
      super(1, continuation);
      this.label = label;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object argument) {
      byte label = this.label;
      Unit unit = Unit.INSTANCE;
      TextFieldSelectionController controller = this.controller;
      Continuation continuation = (Continuation)argument;
      switch(label) {
      case 0:
         (new CoroutineStep(controller, continuation, (byte)0)).invokeSuspend(unit);
         break;
      case 1:
         (new CoroutineStep(controller, continuation, (byte)1)).invokeSuspend(unit);
         break;
      case 2:
         (new CoroutineStep(controller, continuation, (byte)2)).invokeSuspend(unit);
         break;
      // Every label other than 0, 1 or 2 runs the label-3 action.
      default:
         (new CoroutineStep(controller, continuation, (byte)3)).invokeSuspend(unit);
      }

      return unit;
   }

   /**
    * Runs to the end without suspending; each branch first rethrows a failure carried in result.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      byte label = this.label;
      Unit unit = Unit.INSTANCE;
      TextFieldSelectionController controller = this.controller;
      switch(label) {
      case 0:
         ComposerUtils.throwOnFailure(result);
         controller.active = false;
         break;
      case 1:
         ComposerUtils.throwOnFailure(result);
         controller.deactivate();
         break;
      case 2:
         ComposerUtils.throwOnFailure(result);
         // Passes whatever active holds at this moment, so an earlier label-0 step makes this call
         // with false.
         controller.refresh(controller.active);
         break;
      default:
         ComposerUtils.throwOnFailure(result);
         controller.finish();
      }

      return unit;
   }
}
