/*
 * A one-argument callback whose behaviour is chosen by the tag its constructor sets. Tag 0 asks an
 * IndexTester about the stored index and saves the answer in a BooleanHolder. Tag 1 inserts the
 * stored collection into a List at that index. Either way the boolean result is returned boxed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListInsertAllFunction implements ActionCallback2 {
    public final byte $r8$classId;
    public final int $index;
    public final Object $this_with;

    public ListInsertAllFunction(BooleanHolder holder, int index) {
        this.$r8$classId = (byte) 0;
        this.$this_with = holder;
        this.$index = index;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        byte classId = this.$r8$classId;
        Object captured = this.$this_with;
        int index = this.$index;
        boolean result;
        // Any tag other than 0 takes the list path. The two constructors set the tag only to 0 or
        // 1.
        switch (classId) {
            case 0: {
                BooleanHolder holder = (BooleanHolder) captured;
                result = ((IndexTester) obj).test(index);
                holder.value = result;
                break;
            }
            default: {
                Collection collection = (Collection) captured;
                // List.addAll inserts at index and shifts later elements. It returns false for an
                // empty collection and throws IndexOutOfBoundsException if index is outside
                // 0..size.
                result = ((List) obj).addAll(index, collection);
                break;
            }
        }
        return result;
    }

    public ListInsertAllFunction(int index, Collection collection) {
        this.$r8$classId = (byte) 1;
        this.$index = index;
        this.$this_with = collection;
    }
}
