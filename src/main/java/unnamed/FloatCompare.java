package unnamed;

/**
 * Another name for the EqualsUtil holder.
 */
public class FloatCompare extends EqualsUtil {
}
