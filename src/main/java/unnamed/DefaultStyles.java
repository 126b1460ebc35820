/*
 * Supplies a composition local seeded with a StyleSource, plus a helper that appends
 * DefaultStyleModifier to modifiers.
 */
package unnamed;

public abstract class DefaultStyles {
    public static final CompositionLocal DEFAULT_STYLE = new CompositionLocal(new StyleSource((byte)24));

    public static final ComposeModifier withDefaults(ComposeModifier modifier) {
        return modifier.then(new DefaultStyleModifier());
    }
}
