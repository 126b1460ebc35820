/*
 * Publishes one shared AccessibilityKey named "MagnifierPositionInRoot", built once at class load;
 * the constructor is protected, so only subclasses can make instances.
 */
package unnamed;

/**
 * The semantics key under which a magnifier node publishes the magnifier's position in the root.
 */
public class MagnifierSemantics {
    public static final AccessibilityKey magnifierPositionInRoot = new AccessibilityKey("MagnifierPositionInRoot");

    protected MagnifierSemantics() {
    }
}
