/*
 * Checks PersistentList, an immutable list whose add, removeAt and filter return new lists. Up to
 * 32 elements it stays a SmallPersistentList, and past that it switches to another shape. The
 * tests check that order, indexes and untouched originals survive the switch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PersistentListTest {
    /**
     * Builds 0 to count-1 by repeated add from EMPTY, each call returning a new list.
     */
    private static PersistentList numbers(int count) {
        PersistentList list = SmallPersistentList.EMPTY;
        for (int i = 0; i < count; i++) {
            list = list.add(i);
        }
        return list;
    }

    /**
     * Copies the elements through the iterator, so lists of any shape compare as plain Lists.
     */
    private static List contents(PersistentList list) {
        List out = new ArrayList();
        for (Object element : list) {
            out.add(element);
        }
        return out;
    }

    @Test
    public void growsPastThirtyTwoElementsKeepingOrder() {
        // 32 elements still fit the small shape, but 70 do not.
        assertTrue(numbers(32) instanceof SmallPersistentList);
        PersistentList list = numbers(70);
        assertFalse(list instanceof SmallPersistentList);
        assertEquals(70, list.size());
        for (int i = 0; i < 70; i++) {
            assertEquals(i, list.get(i));
        }
    }

    @Test
    public void insertingIntoAFullListShiftsTheRestAndLeavesTheOriginal() {
        PersistentList full = numbers(32);
        // Inserting at 5 into a full 32-element list keeps 0 to 4 in place, puts x at 5 and moves
        // the old 5 to 31 to positions 6 to 32.
        PersistentList list = full.add(5, "x");
        assertEquals(33, list.size());
        assertEquals(4, list.get(4));
        assertEquals("x", list.get(5));
        assertEquals(5, list.get(6));
        assertEquals(31, list.get(32));
        // The original still holds 0 to 31.
        assertEquals(contents(numbers(32)), contents(full));
    }

    @Test
    public void addAllPastThirtyTwoKeepsEveryElement() {
        List more = new ArrayList();
        for (int i = 30; i < 40; i++) {
            more.add(i);
        }
        // 30 plus 10 crosses 32 within a single addAll.
        assertEquals(contents(numbers(40)), contents(numbers(30).addAll(more)));
    }

    @Test
    public void filterDropsTheElementsThePredicateAccepts() {
        PersistentList list = numbers(6);
        // The predicate picks what to remove, so the evens are dropped, leaving 1, 3, 5.
        assertEquals(List.of(1, 3, 5), contents(list.filter(value -> ((Integer) value) % 2 == 0)));
        // Removing nothing returns the same instance, and removing everything returns the shared
        // EMPTY.
        assertSame(list, list.filter(value -> false));
        assertSame(SmallPersistentList.EMPTY, list.filter(value -> true));
    }

    @Test
    public void removeAtAndIndexChecks() {
        // Removing the only element gives back EMPTY itself.
        assertSame(SmallPersistentList.EMPTY, SmallPersistentList.EMPTY.add("a").removeAt(0));
        assertEquals(List.of(0, 1, 3, 4), contents(numbers(5).removeAt(2)));
        // get accepts only 0 to size-1, while add accepts up to size, so index 4 on a list of 3 is
        // out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> numbers(3).get(3));
        assertThrows(IndexOutOfBoundsException.class, () -> numbers(3).add(4, "x"));
    }
}
