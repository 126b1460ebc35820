/*
 * Single-method contract for elements that supply semantics to their node.
 */
package unnamed;

/**
 * A modifier element that sets semantics; createState builds the semantics it sets.
 */
public interface ModifierElementMarker {
    SemanticsConfig createState();
}
