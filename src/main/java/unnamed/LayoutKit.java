/*
 * Holds arrangement constants: two aliases of spaced arrangements declared elsewhere, and a
 * singleton that spreads children with equal gaps. The singleton fills outPositions with each
 * child's start and rounds the running float position.
 */
package unnamed;

/**
 * The arrangements of the voice panels' rows and columns. The instance is the arrangement that
 * spaces children evenly: equal room before the first, between each two and after the last.
 */
public final class LayoutKit implements NestedScrollHandler {
    /**
     * Aliases only, so this field and CertificateCleaner.rowStart are the same object.
     */
    public static final SpacedArrangement arrangeStart = CertificateCleaner.rowStart;
    public static final SpacedArrangement arrangeTop = CertificateCleaner.columnTop;
    public static final LayoutKit arrangeEvenly = new LayoutKit();

    private LayoutKit() {
    }

    /** In a right-to-left layout the children run from the right. */
    @Override
    public void onPreScroll(Measurer context, int totalSize, int[] sizes, LayoutDirection direction, int[] outPositions) {
        int occupied = 0;
        for (int size : sizes) {
            occupied += size;
        }
        // There is one more gap than there are children; for example, totalSize 100 and sizes {20,
        // 20} give 60 / 3 = 20, so the positions are {20, 60}. An empty array gives one gap and
        // writes nothing.
        float gap = (float) (totalSize - occupied) / (sizes.length + 1);
        float position = gap;
        for (int i = 0; i < sizes.length; i++) {
            // In Rtl the last child is placed first, at the smallest offset.
            int index = direction == LayoutDirection.Rtl ? sizes.length - 1 - i : i;
            outPositions[index] = Math.round(position);
            position += sizes[index] + gap;
        }
    }

    @Override
    public String toString() {
        return "Arrangement#SpaceEvenly";
    }
}
