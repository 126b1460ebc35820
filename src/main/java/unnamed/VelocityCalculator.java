package unnamed;

public interface VelocityCalculator {
    /**
     * Returns a packed long value.
     */
    long compute(SizeRect rect, long size, LayoutDir direction, long contentSize);
}
