package unnamed;

/**
 * Another name for the equality and check helpers of EqualsUtil.
 */
public class CoreUtils extends EqualsUtil {
}
