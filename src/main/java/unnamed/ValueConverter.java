/*
 * Pairs two callbacks, one for each direction of the conversion, and keeps them in final fields
 * without calling them.
 */
package unnamed;

/** Turns an animated value into an AnimationVector and back. */
public final class ValueConverter {
    public final ActionCallback2 convertToVector;
    public final ActionCallback2 convertFromVector;

    public ValueConverter(ActionCallback2 convertToVector, ActionCallback2 convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
