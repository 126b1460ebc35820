/*
 * Memoizes a VelocityCalculator. compute returns the delegate's previous result when both packed
 * longs and the layout direction match the last call; otherwise it calls the delegate and records
 * the new inputs and result. The cache holds one entry, so alternating between two inputs
 * recomputes every time.
 */
package unnamed;

public final class CachedOffsetCalculator implements VelocityCalculator {
    public final VelocityCalculator delegate;
    public PackedLongValue cachedResult;
    public SizeValue cachedConstraints;
    public LayoutDirection cachedDirection;
    public SizeValue cachedOtherConstraints;

    public CachedOffsetCalculator(VelocityCalculator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long compute(SizeRect sizeRect, long j, LayoutDirection direction, long j2) {
        PackedLongValue result = this.cachedResult;
        if (result != null) {
            SizeValue constraints = this.cachedConstraints;
            // A null cachedConstraints counts as a miss.
            boolean a = constraints == null ? false : constraints.packed == j;
            Object obj = this.cachedDirection;
            // The direction is compared by identity, not by equals.
            if (a && obj == direction) {
                SizeValue otherConstraints = this.cachedOtherConstraints;
                boolean a2 = otherConstraints != null ? otherConstraints.packed == j2 : false;
                if (a2) {
                    return result.value;
                }
            }
        }
        long c = this.delegate.compute(sizeRect, j, direction, j2);
        this.cachedConstraints = new SizeValue(j);
        this.cachedDirection = direction;
        this.cachedOtherConstraints = new SizeValue(j2);
        // cachedResult is written last and is the field checked first, so a non-null value means
        // the other three fields were already filled.
        this.cachedResult = new PackedLongValue(c);
        return c;
    }
}
