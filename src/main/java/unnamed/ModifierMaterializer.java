/*
 * Serves FloatMath.materialize in two roles. The one-argument invoke is its test for whether an
 * element needs no composing. The two-argument invoke is its fold step, which rebuilds the chain
 * element by element with the captured composer.
 */
package unnamed;

/**
 * For FloatMath.materialize: as a predicate, whether an element is not composed; as a fold, adds
 * each element to the chain so far, a composed one by the modifier its factory builds.
 */
public final class ModifierMaterializer implements ActionCallback2, ComposableLambda {
    public final Composer composer;

    public ModifierMaterializer(Composer composer) {
        this.composer = composer;
    }

    @Override
    public Object invoke(Object element) {
        return !(element instanceof StateHolder);
    }

    @Override
    public Object invoke(Object chain, Object element) {
        ComposeModifier next;
        if (element instanceof StateHolder) {
            ComposableFunction3 factory = ((StateHolder) element).state;
            // The factory runs against the captured composer, starting from the empty modifier.
            ComposeModifier built = (ComposeModifier) factory.invoke(ModifierRoot.INSTANCE, composer, 0);
            // The built modifier is materialized again because the factory may itself return
            // composed elements.
            next = FloatMath.materialize(composer, built);
        } else {
            next = (ComposeModifier) element;
        }
        // Plain elements are appended unchanged, which keeps the chain in its original order.
        return ((ComposeModifier) chain).then(next);
    }
}
