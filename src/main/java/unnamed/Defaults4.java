/*
 * Exposes one shared KindComparator instance, built with byte argument 1, as the default.
 */
package unnamed;

public abstract class Defaults4 {
    public static final KindComparator DEFAULT = new KindComparator((byte) 1);
}
