/*
 * Calls Closeables.b for variant 0 and ChannelUtils.d for any other variant, passing the stored
 * content, the tracked block and the composer.
 */
package unnamed;

public final class WrappedComposable implements ComposableLambda {
   public final byte variant;
   public final TextFieldSelectionController content;
   public final TrackedComposable block;
   public final int key;

   public WrappedComposable(TextFieldSelectionController content, TrackedComposable block, int key, byte variant) {
      this.variant = variant;
      this.content = content;
      this.block = block;
      this.key = key;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte variant = this.variant;
      Unit unit = Unit.a;
      int key = this.key;
      TrackedComposable block = this.block;
      TextFieldSelectionController content = this.content;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      if (variant == 0) {
         Closeables.b(content, block, composer, ComposerUtils.updateChangedFlags(key | 1));
         return unit;
      } else {
         ChannelUtils.d(content, block, composer, ComposerUtils.updateChangedFlags(key | 1));
         return unit;
      }
   }
}
