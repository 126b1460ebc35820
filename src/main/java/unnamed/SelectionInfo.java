/*
 * An immutable pair of offsets that is never sorted here.
 */
package unnamed;

/**
 * One selectable text's part in a selection: the offsets its start and end handles were dragged
 * to, before any adjustment; start after end means the handles crossed.
 */
public final class SelectionInfo {
    public final int start;
    public final int end;

    public SelectionInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        // Crossed handles print as, for example, SelectionInfo(start=5, end=2).
        return "SelectionInfo(start=" + this.start + ", end=" + this.end + ")";
    }
}
