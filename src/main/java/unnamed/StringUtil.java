/*
 * A second class name over the StringUtils helpers, adding no members.
 */
package unnamed;

/**
 * Another name of the StringUtils helpers.
 */
public class StringUtil extends StringUtils {
    protected StringUtil() {
    }
}
