package unnamed;

/**
 * A modifier element that adds semantics (kind bit 0x8).
 */
public interface d02 extends VisitableValue {
}
