/*
 * Holds one mutable value of any type, adding nothing else to ComposerUtils.
 */
package unnamed;

public class ValueHolder extends ComposerUtils {
    public Object value;
}
