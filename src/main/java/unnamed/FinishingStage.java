/*
 * Layout operation whose only effect is to end the current composer group; DEFAULT is a shared
 * instance built with (0, 0, 3).
 */
package unnamed;

public final class FinishingStage extends LayoutNode2 {
   public static final FinishingStage DEFAULT = new FinishingStage(0, 0, 3);

   public FinishingStage(int priority, int group, int flags) {
      super(priority, group, flags);
   }

   @Override
   public final void execute(OperationArgs input, Applier environment, Composer buffer, RememberTracker range) {
      buffer.endGroup();
   }
}
