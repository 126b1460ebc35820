/*
 * Has no state; its fixed toString makes the marker readable when printed.
 */
package unnamed;

/** The marker of an empty value, one shared instance in AnimationDefaults.emptyHolder. */
public final class EmptyHolder {
    @Override
    public String toString() {
        return "Empty";
    }
}
