/*
 * One shared composable lambda that ignores its composer and change arguments.
 */
package unnamed;

/** As a composable lambda, content that shows nothing: the content of a window before it gets its own. */
public final class DefaultValues implements ComposableLambda {
    public static final DefaultValues defaultContent = new DefaultValues();

    private DefaultValues() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Emits nothing and always returns Unit.
        return Unit.INSTANCE;
    }
}
