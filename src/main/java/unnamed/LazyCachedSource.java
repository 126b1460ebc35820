/*
 * Keeps a SourceHolder together with a derived state that is built from a kind-0 SwitchTask over
 * the same source.
 */
package unnamed;

public final class LazyCachedSource {
   public final SourceHolder source;
   public final DerivedStateImpl cached;

   public LazyCachedSource(final SourceHolder source) {
      this.source = source;
      this.cached = StateFactoryKt.derivedStateOf(new SwitchTask(source, (byte) 0));
   }
}
