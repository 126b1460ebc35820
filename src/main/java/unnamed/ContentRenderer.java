/*
 * Captures every argument of one ContentLayout.Content call and replays that call when invoked
 * with a Composer, so later recompositions get the same inputs.
 */
package unnamed;

public final class ContentRenderer
  implements ComposableLambda
{
  public final TransitionState content;
  public final ComposeModifier modifier;
  public final float elevation;
  public final Shape shape;
  public final long primaryColor;
  public final long contentColor;
  public final TrackedComposable innerContent;
  public final int changed;

  public ContentRenderer(TransitionState paramTransitionState, ComposeModifier paramComposeModifier, float paramFloat, Shape paramShape, long paramLong1, long paramLong2, TrackedComposable paramTrackedComposable, int paramInt)
  {
    content = paramTransitionState;
    modifier = paramComposeModifier;
    elevation = paramFloat;
    shape = paramShape;
    primaryColor = paramLong1;
    contentColor = paramLong2;
    innerContent = paramTrackedComposable;
    changed = paramInt;
  }

  @Override
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = (Composer)paramObject1;
    ((Integer)paramObject2).intValue();
    // Sets the low bit of the captured changed flags before updateChangedFlags, so 6 becomes 7.
    // The Integer argument passed to invoke is read but ignored.
    int i = ComposerUtils.updateChangedFlags(changed | 0x1);
    ContentLayout.Content(content, modifier, elevation, shape, primaryColor, contentColor, innerContent, (Composer)paramObject1, i);
    return Unit.INSTANCE;
  }
}
