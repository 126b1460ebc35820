/*
 * Gives four public, mutable fields and no constructor, so each field is null until it is set.
 */
package unnamed;

/**
 * The arguments of one container call handed on in one object: the value that drives it, its
 * modifier, its settings and its content.
 */
public final class CallbackResult {
    public ValueProvider value;
    public ComposeModifier modifier;
    public ComponentSettings settings;
    public TrackedComposable content;
}
