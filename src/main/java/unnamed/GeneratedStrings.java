/*
 * Adds nothing to StringResources; its helpers are reached through this name as well.
 */
package unnamed;

/**
 * Another name of the StringResources helpers.
 */
public class GeneratedStrings extends StringResources {
    protected GeneratedStrings() {
    }
}
