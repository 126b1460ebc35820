/*
 * Adds no members; every call resolves to the inherited SizeUtil helpers.
 */
package unnamed;

/**
 * Another name of the SizeModifiers helpers.
 */
public class ModifierBuilder extends SizeUtil {
    protected ModifierBuilder() {
    }
}
