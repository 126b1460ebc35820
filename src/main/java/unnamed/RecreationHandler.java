/*
 * Carries no state; its only member is the public constructor that the registry calls.
 */
package unnamed;

/**
 * A class the saved-state registry names for recreation: after the owner is recreated it is made
 * again through this no-argument constructor.
 */
public final class RecreationHandler {
    public RecreationHandler() {
    }
}
