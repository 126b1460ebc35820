package unnamed;

public final class CachedOffsetCalculator implements VelocityCalculator {
    public final p1 delegate;
    public ps0 cachedResult;
    public ws0 cachedConstraints;
    public LayoutDirection cachedDirection;
    public ws0 cachedOtherConstraints;

    public CachedOffsetCalculator(p1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final long compute(SizeRect sizeRect, long j, LayoutDirection direction, long j2) {
        ps0 result = this.cachedResult;
        if (result != null) {
            ws0 constraints = this.cachedConstraints;
            boolean a = constraints == null ? false : ws0.a(constraints.a, j);
            Object obj = this.cachedDirection;
            if (a && obj == direction) {
                ws0 otherConstraints = this.cachedOtherConstraints;
                boolean a2 = otherConstraints != null ? ws0.a(otherConstraints.a, j2) : false;
                if (a2) {
                    return result.a;
                }
            }
        }
        long c = this.delegate.c(sizeRect, j, direction, j2);
        this.cachedConstraints = new ws0(j);
        this.cachedDirection = direction;
        this.cachedOtherConstraints = new ws0(j2);
        this.cachedResult = new ps0(c);
        return c;
    }
}
