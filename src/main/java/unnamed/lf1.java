package unnamed;

public final class lf1 extends yf1 {
    /**
     * Shared instance built with flags 0, 1 and 1.
     */
    public static final lf1 c = new lf1(0, 1, 1);

    @Override
    public final void a(
            gj0 contentProducers,
            je lookaheadCapablePlaceables,
            e62 originalPlaceables,
            rq1 scrollContainerInfo,
            zf1 childDelta
    ) {
        // Only the entry at index 0 is used, added to both e and d; the other parameters are
        // ignored.
        pj0 entry = (pj0) contentProducers.d(0);
        scrollContainerInfo.e.b(entry);
        scrollContainerInfo.d.a(entry);
    }

    public lf1(int skipsLookaheadPlacement, int requiresPlacementUpdate, int forceScrollPassthrough) {
        super(skipsLookaheadPlacement, requiresPlacementUpdate, forceScrollPassthrough);
    }
}
