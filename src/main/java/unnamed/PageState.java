/*
 * Pairs a plain int cache with one observable range state.
 */
package unnamed;

/**
 * The range of items a lazy list keeps near its first visible item (visibleRange, an IntRange in
 * a state, so readers recompose when it moves) and the first visible item it was last worked out
 * for (lastPosition).
 */
public final class PageState {
    /**
     * -1 is not a valid item index, so it marks that no position has been recorded yet.
     */
    public int lastPosition = -1;
    public final MutableState visibleRange;

    public PageState(IntRange initial) {
        this.visibleRange = StateFactoryKt.mutableStateOf(initial);
    }
}
