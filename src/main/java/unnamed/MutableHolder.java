/*
 * Holds one replaceable MatrixClient reference in its public modifier field.
 */
package unnamed;

public final class MutableHolder {
   public MatrixClient modifier;
}
