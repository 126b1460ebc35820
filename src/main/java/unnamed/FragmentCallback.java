/*
 * Gives invoke a second name: content forwards both arguments to invoke and returns its result.
 */
package unnamed;

/**
 * A composable block of a screen part, run with the composer and its changed flags; the
 * TrackedComposable that composableLambda returns is one.
 */
public interface FragmentCallback extends ComposableLambda {
    default Object content(Object composer, Object changed) {
        return invoke(composer, changed);
    }
}
