/*
 * provide opens a restart group, pushes value with startProvider, runs content, and then closes
 * both in reverse order. When the composer returns a scope, this object becomes its updateScope,
 * so recomposition calls provide again with the same arguments.
 */
package unnamed;

/**
 * Runs content with a composition-local value provided to it and everything it calls.
 */
public final class LocalProviders implements ComposableLambda {
    public final ProvidedValue value;
    public final ComposableLambda content;
    public final int changed;

    public LocalProviders(ProvidedValue value, ComposableLambda content, int changed) {
        this.value = value;
        this.content = content;
        this.changed = changed;
    }

    public static void provide(ProvidedValue value, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1350970552);
        composer.startProvider(value);
        // changed >> 3 & 0xe moves the flag bits that follow value down to content's slot; for
        // example, 0x70 gives 0xe.
        content.invoke(composer, Integer.valueOf(changed >> 3 & 0xe));
        composer.endProviders();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new LocalProviders(value, content, changed);
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags, with bit 1 set, go through updateChangedFlags; the changed argument
        // passed in is not read.
        provide(this.value, this.content, (Composer) composer, ComposerUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
