/*
 * Adds nothing; the key constants are reached as inherited statics.
 */
package unnamed;

/**
 * Another name for the SemanticsKeys holder.
 */
public class SemanticsProperties extends SemanticsKeys {
    protected SemanticsProperties() {
    }
}
