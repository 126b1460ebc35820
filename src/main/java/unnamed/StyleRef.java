/*
 * A mutable box, so code it is passed to can set the flag and the caller sees the change.
 */
package unnamed;

/** Whether the link range a restyling looks for has been met yet in the walk over a text's ranges. */
public final class StyleRef {
    public boolean found;
}
