/*
 * Adds nothing to SaveableUtil; the protected constructor leaves only subclassing.
 */
package unnamed;

/**
 * Another name of the SaveableUtil helpers.
 */
public class StateHelper extends SaveableUtil {
    protected StateHelper() {
    }
}
