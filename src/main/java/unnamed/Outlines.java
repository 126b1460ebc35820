package unnamed;

/**
 * Another name for the ConcatFormatter holder.
 */
public class Outlines extends ConcatFormatter {
}
