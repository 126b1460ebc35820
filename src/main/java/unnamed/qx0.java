package unnamed;

/**
 * A modifier node of node kind bit 0x800000, the highest kind bit lc1 knows.
 */
public interface qx0 extends ComposableOwner2 {
}
