package unnamed;

/**
 * Another name of the FloatMath helpers.
 */
public class UiFunctions extends FloatMath {
    protected UiFunctions() {
    }
}
