/*
 * Inherits RowUtil's static rowPolicy; only subclasses can construct it.
 */
package unnamed;

/**
 * Another name of the RowUtil holder.
 */
public class RowPolicies extends RowUtil {
    protected RowPolicies() {
    }
}
