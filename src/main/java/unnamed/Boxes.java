/*
 * Adds nothing to BoxUtil; its statics are reached through either name.
 */
package unnamed;

/**
 * Another name of the BoxUtil holder.
 */
public class Boxes extends BoxUtil {
    protected Boxes() {
    }
}
