/*
 * Restart body of a composable that emits nothing.
 */
package unnamed;

/** The body of an empty composable: it emits nothing. */
public final class ContentFactoryA implements ComposableLambda {
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer says the group need not run, it is skipped; in either case nothing is
        // emitted.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
