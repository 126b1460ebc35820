/*
 * Adds nothing; the protected constructor allows only subclasses to create it.
 */
package unnamed;

/**
 * The click modifiers of EffectsUtil, under the name some callers give them.
 */
public class ClickModifiers extends EffectsUtil {
    protected ClickModifiers() {
    }
}
