package unnamed;

/**
 * Another name for the StringUtils holder.
 */
public class StringHelpers extends StringUtils {
}
