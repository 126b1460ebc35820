/*
 * Composable lambda that renders AnimationDefaults.switchRow with its stored label, its muted and
 * silent flags and its callback, using the composer it is given.
 */
package unnamed;

public final class ScopedInvocation implements ComposableLambda {
   public final String label;
   public final boolean isMuted;
   public final boolean isSilent;
   public final ActionCallback2 callback;

   public ScopedInvocation(final String label, final boolean isMuted, final boolean isSilent, final ActionCallback2 callback, int flags) {
      this.label = label;
      this.isMuted = isMuted;
      this.isSilent = isSilent;
      this.callback = callback;
   }

   @Override
   public final Object invoke(final Object composer, Object changed) {
      Composer currentComposer = (Composer)composer;
      // The flags handed to switchRow come from ComposerUtils.updateChangedFlags on the constant
      // 3073, not from the changed argument.
      int key = ComposerUtils.updateChangedFlags(3073);
      AnimationDefaults.switchRow(this.label, this.isMuted, this.isSilent, this.callback, currentComposer, key);
      return Unit.INSTANCE;
   }
}
