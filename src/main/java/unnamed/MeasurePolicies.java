/*
 * Adds nothing to ColumnUtil, and its protected constructor leaves instances to subclasses.
 */
package unnamed;

/**
 * Another name of the ColumnUtil helpers.
 */
public class MeasurePolicies extends ColumnUtil {
    protected MeasurePolicies() {
    }
}
