/*
 * A second class name over the StringUtils helpers, adding no members.
 */
package unnamed;

/**
 * Another name of the StringUtils holder.
 */
public class Strings extends StringUtils {
    protected Strings() {
    }
}
