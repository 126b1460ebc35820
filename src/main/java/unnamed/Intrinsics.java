package unnamed;

/**
 * Another name for the EqualsUtil holder.
 */
public class Intrinsics extends EqualsUtil {
}
