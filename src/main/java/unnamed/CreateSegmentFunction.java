package unnamed;

public final class CreateSegmentFunction extends FunctionReferenceBase implements BinaryFunction {
    /**
     * Shared arity-2 function reference for createSegment, taking a segment id and the previous
     * segment.
     */
    public static final CreateSegmentFunction createSegmentFunction = new CreateSegmentFunction(2, SemaphoreSegmentCompanion.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object combine(Object id, Object previous) {
        // The id arrives boxed as any Number and is narrowed to long.
        long segmentId = ((Number) id).longValue();
        SemaphoreSegment previousSegment = (SemaphoreSegment) previous;
        int i = SemaphoreSegmentCompanion.segmentSize;
        return new SemaphoreSegment(segmentId, previousSegment, 0);
    }
}
