/*
 * Holds one mutable float that a pass reads and updates in place.
 */
package unnamed;

/** The scroll a bring-into-view pass still has to make, in px along the container's axis. */
public final class Measure {
    public float value;
}
