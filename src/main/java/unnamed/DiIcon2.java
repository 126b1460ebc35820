/*
 * Wraps composable content in a composition local provider.
 */
package unnamed;

/**
 * Helpers of composables: providing composition locals to content.
 */
public class DiIcon2 {
    protected DiIcon2() {
    }

    /** Composes content with value provided to it and to what it calls. */
    public static void provideLocal(ProvidedValue value, TrackedComposable content, Composer composer, int changed) {
        composer.startProvider(value);
        // (changed >> 3) & 14 moves content's change bits from the caller's second parameter slot
        // into the first. For example, changed 112 gives 14.
        content.invoke(composer, (changed >> 3) & 14);
        composer.endProvider();
    }
}
