/*
 * Adds nothing to SemanticsKeys; its protected constructor allows only subclasses.
 */
package unnamed;

/**
 * Another name for the SemanticsKeys holder.
 */
public class TypographyHolder extends SemanticsKeys {
    protected TypographyHolder() {
    }
}
