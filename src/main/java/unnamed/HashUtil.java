package unnamed;

/**
 * Another name for the ConcatFormatter holder.
 */
public class HashUtil extends ConcatFormatter {
}
