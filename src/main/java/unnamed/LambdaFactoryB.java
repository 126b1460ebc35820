/*
 * A pass-through decoration: it composes the content it is given in place, unless the composer
 * skips.
 */
package unnamed;

/**
 * A decoration that adds nothing, by kind (5, the only one): it composes the content it is given
 * (a ComposableLambda) as it is, as a text field's default decoration box composes the field.
 */
public final class LambdaFactoryB implements ComposableFunction3 {
    public final byte kind;

    public LambdaFactoryB(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object content, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller left the content's change bits (mask 6) unset, they are worked out here:
        // 4 if content is a new instance, 2 if not.
        int dirty = (changed & 6) == 0 ? changed | (composer.changedInstance(content) ? 4 : 2) : changed;
        // The second argument is false only when dirty & 0x13 is 18; for example, changed 0x10
        // with the same content gives dirty 0x12.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ((ComposableLambda) content).invoke(composer, dirty & 0xe);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
