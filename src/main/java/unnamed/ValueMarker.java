/*
 * Declares an empty final Marker implementation with no state or behaviour.
 */
package unnamed;

public final class ValueMarker implements Marker {}
