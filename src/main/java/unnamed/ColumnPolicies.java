/*
 * Gives the ColumnUtil helpers a second class name, with no members of its own.
 */
package unnamed;

/**
 * Another name of the ColumnUtil holder.
 */
public class ColumnPolicies extends ColumnUtil {
    protected ColumnPolicies() {
    }
}
