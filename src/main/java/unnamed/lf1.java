package unnamed;

public final class lf1 extends LayoutNode2 {
    /**
     * Shared instance built with flags 0, 1 and 1.
     */
    public static final lf1 c = new lf1(0, 1, 1);

    @Override
    public final void execute(
            OperationArgs contentProducers,
            Applier lookaheadCapablePlaceables,
            Composer originalPlaceables,
            RememberTracker scrollContainerInfo
    ) {
        // Only the value at index 0 is used: it is handed to the tracker as remembered; the other
        // parameters are ignored.
        Object entry = contentProducers.getObject(0);
        scrollContainerInfo.remembering(entry);
    }

    public lf1(int skipsLookaheadPlacement, int requiresPlacementUpdate, int forceScrollPassthrough) {
        super(skipsLookaheadPlacement, requiresPlacementUpdate, forceScrollPassthrough);
    }
}
