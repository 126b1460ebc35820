package unnamed;

/**
 * A modifier element that draws (kind bit 0x4).
 */
public interface DrawModifier extends VisitableValue {
}
