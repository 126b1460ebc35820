/*
 * Replays one of two ActionContent calls with the captured item state, lambda and provider. A kind
 * of 0 selects primaryContent and any other kind selects secondaryContent.
 */
package unnamed;

public final class DispatchAction implements ComposableLambda {
    public final byte kind;
    public final ItemState state;
    public final ComposableLambda collector;
    public final ValueProvider source;

    public DispatchAction(ItemState itemState, ComposableLambda composableLambda, ValueProvider valueProvider, int i, byte b) {
        this.kind = b;
        this.state = itemState;
        this.collector = composableLambda;
        this.source = valueProvider;
    }

    @Override // unnamed.ComposableLambda
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        ValueProvider valueProvider = this.source;
        ComposableLambda composableLambda = this.collector;
        ItemState itemState = this.state;
        // Both branches unbox the second argument only for its type and null check, and pass the
        // same fixed flag value through updateChangedFlags.
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposerUtils.updateChangedFlags(385);
                ActionContent.primaryContent(itemState, composableLambda, valueProvider, composer, changed);
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = ComposerUtils.updateChangedFlags(385);
                ActionContent.secondaryContent(itemState, composableLambda, valueProvider, composer2, changed2);
                return unit;
        }
    }
}
