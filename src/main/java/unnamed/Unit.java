/*
 * One shared instance stands for "no result".
 */
package unnamed;

/**
 * The one value of functions that return nothing useful. {@code a} is another name for the same
 * instance.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();
    public static final Unit a = INSTANCE;

    /**
     * Private, so INSTANCE and a are always the same object.
     */
    private Unit() {
    }
}
