/*
 * Static position helpers share one contract. They write each child's start offset into out, which
 * must be at least as long as sizes, and they round each running float position to the nearest
 * int. The free space is totalSize minus the summed sizes. The helpers do not check that space, so
 * oversized children get negative offsets.
 */
package unnamed;

/**
 * Positions for arrangements: each fills out with the start of every child of sizes within
 * totalSize. With reverse, the children are laid out from the last one to the first.
 */
public class LayoutHelpers {
    protected LayoutHelpers() {
    }

    /** The children side by side, centred as one block. */
    public static void arrangeCenter(int totalSize, int[] sizes, int[] out, boolean reverse) {
        // For example, totalSize 100 and sizes {20, 30} leave 50 free, so the start is 25 and out
        // becomes {25, 45}.
        float current = (totalSize - sum(sizes)) / 2.0F;
        for (int n = 0; n < sizes.length; n++) {
            // When reversed, the walk starts from the last child, so it gets the smallest offset.
            int index = reverse ? sizes.length - 1 - n : n;
            out[index] = Math.round(current);
            current += sizes[index];
        }
    }

    /** The free space shared equally around each child: half a share before the first. */
    public static void arrangeSpaceAround(int totalSize, int[] sizes, int[] out, boolean reverse) {
        // For example, totalSize 100 and sizes {20, 20} give a gap of 30 and a first offset of 15,
        // so out is {15, 65}. An empty sizes array skips the division.
        float gap = sizes.length == 0 ? 0.0F : (totalSize - sum(sizes)) / (float) sizes.length;
        float current = gap / 2.0F;
        for (int n = 0; n < sizes.length; n++) {
            int index = reverse ? sizes.length - 1 - n : n;
            out[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }

    /**
     * The free space shared equally between the children, none before the first or after the
     * last; a single child sits at the start, or at the end when reversed.
     */
    public static void arrangeSpaceBetween(int totalSize, int[] sizes, int[] out, boolean reverse) {
        // With no children there is nothing to place, and returning here also avoids the gap
        // division.
        if (sizes.length == 0) {
            return;
        }
        // Dividing by at least 1 lets a single child take all the free space as its gap.
        float gap = (totalSize - sum(sizes)) / (float) Math.max(sizes.length - 1, 1);
        // A reversed single child starts one gap in, which is at the end; for example, totalSize
        // 100 and size 40 give a gap of 60, so out is {60}.
        float current = reverse && sizes.length == 1 ? gap : 0.0F;
        for (int n = 0; n < sizes.length; n++) {
            int index = reverse ? sizes.length - 1 - n : n;
            out[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }

    private static int sum(int[] sizes) {
        int total = 0;
        for (int size : sizes) {
            total += size;
        }
        return total;
    }
}
