/*
 * Holds a zero int constant; loading the class also constructs an IntValue(0) and discards it.
 */
package unnamed;

public abstract class ConstantsHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new IntValue(0);
    }
}
