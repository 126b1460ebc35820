package unnamed;

/**
 * A modifier element that adds to the parent data of its layout node (kind bit 0x40).
 */
public interface ParentDataModifier extends VisitableValue {
}
