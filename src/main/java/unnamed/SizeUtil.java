/*
 * Adds nothing of its own; its statics are those of SizeModifiers, reached through this name.
 */
package unnamed;

/**
 * Another name of the SizeModifiers helpers.
 */
public class SizeUtil extends SizeModifiers {
    protected SizeUtil() {
    }
}
