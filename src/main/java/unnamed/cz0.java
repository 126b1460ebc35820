/*
 * Holds the scroll state that a lazy list's measure and scroll handling read and write. Each
 * measure that is not a lookahead hands its result to g, which publishes it in f, takes the
 * consumed scroll off h and moves the nearestRange window. k is called on a scroll to choose the
 * item to prefetch, and g forgets that choice when the visible items change. a and c answer from
 * the last published result only, so they lag a scroll until the next measure.
 */
package unnamed;

/**
 * The scroll state of a lazy list. f holds the last measure result (a vy0) and h the scroll, in px
 * towards the start, not yet applied to it; a scroll that moves the list within the items it
 * measured is applied at once, any other asks layout node l to measure again. With lookahead (b)
 * the result measured ahead is c. d records that a scroll reached the list since its last
 * measure; writing w places the items again; prefetchIndex is the item that the last scroll
 * brings next into view.
 */
public final class cz0 {
    /**
     * Starts as an empty result with no items and zero offsets until g publishes the first
     * measure.
     */
    public final MutableState f = StateFactoryKt.mutableStateOf(new vy0(0, 0, new int[0], 0, 0, 0.0F));
    /**
     * The never-equal policy makes each write of Unit count as a change, so readers are told even
     * though the value is always the same.
     */
    public final MutableState w = StateFactoryKt.mutableStateOf(Unit.INSTANCE, NeverEqualPolicy.INSTANCE);
    public float h;
    public boolean d;
    public boolean b;
    public vy0 c;
    public LayoutNode l;
    public int prefetchIndex = -1;
    /**
     * The item indices near the first visible one (an IntRange): the window of 30 items it falls
     * in, widened by 100 items each way, so keys are looked up near the scroll position only.
     */
    public final MutableState nearestRange = StateFactoryKt.mutableStateOf(nearestRangeOf(0));

    static IntRange nearestRangeOf(int firstIndex) {
        // Example: firstIndex 75 gives windowStart 60 and the range 0..189, with the start clamped
        // at 0; firstIndex 250 gives 240 and 140..369.
        int windowStart = firstIndex / 30 * 30;
        return new IntRange(Math.max(windowStart - 100, 0), windowStart + 30 + 100 - 1);
    }

    /** The last measure result. */
    public vy0 j() {
        return (vy0) f.getValue();
    }

    /** Whether the list can scroll towards its start. */
    public boolean a() {
        vy0 info = j();
        // A positive firstOffset means the first visible item is partly scrolled past, so the list
        // can still move back even at index 0.
        return info.firstIndex > 0 || info.firstOffset > 0;
    }

    /** Whether the list can scroll towards its end. */
    public boolean c() {
        vy0 info = j();
        // Either overflow() reports content past the end, or items follow the last measured one;
        // e.g. firstIndex 10 with 5 sizes and itemCount 20 leaves items 15..19 below.
        return info.overflow() > 0 || info.firstIndex + info.sizes.length < info.itemCount;
    }

    /**
     * Takes result as the list's layout (as the one measured ahead when lookahead is set) and
     * takes the scroll it consumed off h. sameItems tells that the visible items stayed the same,
     * so the item to prefetch is still the one to come.
     */
    public void g(vy0 result, boolean lookahead, boolean sameItems) {
        // A lookahead result is only kept in c; it changes neither h, the published layout nor the
        // prefetch choice.
        if (lookahead) {
            c = result;
            return;
        }
        // The measure has applied result.consumed of the pending scroll, so only the rest stays in
        // h for the next pass.
        h -= result.consumed;
        f.setValue(result);
        IntRange near = nearestRangeOf(result.firstIndex);
        // The state is written only when the window's start moves, so a scroll within the same
        // window causes no write.
        if (near.first != ((IntRange) nearestRange.getValue()).first) {
            nearestRange.setValue(near);
        }
        // New visible items make the earlier prefetch guess stale, so it is cleared until the next
        // scroll sets it.
        if (!sameItems) {
            prefetchIndex = -1;
        }
    }

    /** Notes the item that a scroll of delta px over info brings next into view. */
    public void k(float delta, vy0 info) {
        // A negative delta scrolls towards the end, so the item after the last visible one comes
        // next; it is -1 when that index would reach itemCount.
        if (delta < 0.0F) {
            int next = info.firstIndex + info.sizes.length;
            prefetchIndex = next < info.itemCount ? next : -1;
        } else if (delta > 0.0F) {
            // A positive delta scrolls towards the start, so the item before the first one comes
            // next, which is -1 when firstIndex is 0. A zero delta leaves prefetchIndex as it was.
            prefetchIndex = info.firstIndex - 1;
        }
    }
}
