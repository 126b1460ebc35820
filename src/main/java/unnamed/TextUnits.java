/*
 * Subclass with a private constructor, so the inherited static helpers are reached through this
 * name.
 */
package unnamed;

/** Another name of the text-unit helpers. */
public final class TextUnits extends TextUnitUtils {
    private TextUnits() {
    }
}
