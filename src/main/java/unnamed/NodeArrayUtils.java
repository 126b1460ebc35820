/*
 * Static helpers for composition bookkeeping: node records stored five ints each in a flat array,
 * and a sorted entry list searched by location.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class NodeArrayUtils {
    public static final Composer asComposition(Composer composition) {
        if (!(composition instanceof Composer)) {
            composition = null;
        }
        // Only a null composition reaches the failure path.
        if (composition != null) {
            return composition;
        }
        Diagnostics.fail("Inconsistent composition");
        TransferCurve.throwUnsupported();
        return null;
    }

    public static final void setNodeIndex(int[] nodes, int node, int value) {
        int index = (node * 5) + 1;
        // The mask -67108864 keeps the top six bits of slot 1 and replaces the low 26 bits with
        // value. Value must fit in those 26 bits, or its high bits merge into the kept ones.
        nodes[index] = value | (nodes[index] & -67108864);
    }

    public static final int getNodeSize(int[] nodes, int node) {
        int index = node * 5;
        return Integer.bitCount(nodes[index + 1] >> 28) + nodes[index + 4];
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final int binarySearch(ArrayList entries, int location, int size) {
        int high = entries.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = ((IndexedEntry) entries.get(mid)).location;
            // A negative location counts from the end: with size 10, a location of -2 is compared
            // as 8.
            if (value < 0) {
                value += size;
            }
            int cmp = EqualsUtil.compareInts(value, location);
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp <= 0) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    public static final int findIndexOrInsertion(ArrayList offsets, int index, int globalItemCount) {
        int insertion = binarySearch(offsets, index, globalItemCount);
        if (insertion >= 0) {
            return insertion;
        }
        // Turns a miss back into its insertion point. For locations 2, 5 and 9 and a search for 6,
        // binarySearch returns -3 and this returns 2.
        return -(insertion + 1);
    }
}
