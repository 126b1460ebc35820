/*
 * List iterator with two cursor conventions selected by direction. With direction 1 the cursor is
 * the index of the next element. With direction 0 it is one lower, the index of the last element
 * passed, so both report the same nextIndex and previousIndex.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class DirectionalListIterator implements KotlinIterMarker, ListIterator {

	public final byte direction;
	public final List list;
	public int cursor;

	public DirectionalListIterator(List list, int index, byte direction) {
		this.direction = direction;

		// For index 0, direction 1 starts at cursor 0 and direction 0 at -1; a first next()
		// returns element 0 in both cases and leaves nextIndex at 1.
		switch (direction) {
			case 1:
				this.list = list;
				cursor = index;
				break;

			default:
				this.list = list;
				cursor = index - 1;
				break;
		}
	}

	@Override
	public boolean hasNext() {
		switch (direction) {
			case 0:  return cursor < list.size() - 1;
			default: return cursor < list.size();
		}
	}

	@Override
	public Object next()     { return switch (direction) { case 0 -> list.get(++cursor); default -> list.get(cursor++); }; }
	@Override public int    nextIndex()    { return switch (direction) { case 0 -> cursor + 1; default -> cursor; }; }

	@Override public boolean hasPrevious() { return switch (direction) { case 0 -> cursor >= 0; default -> cursor > 0; }; }
	@Override public Object previous()     { return switch (direction) { case 0 -> list.get(cursor--); default -> list.get(--cursor); }; }
	@Override public int    previousIndex() { return switch (direction) { case 0 -> cursor; default -> cursor - 1; }; }

	/**
	 * In direction 0, remove deletes the element at cursor, which after next() is the one just
	 * returned, and then steps back. Otherwise it deletes the element before cursor.
	 */
	@Override
	public void remove() { switch (direction) { case 0 -> { list.remove(cursor); cursor--; } default -> list.remove(--cursor); } }

	@Override public void set(Object e)     { switch (direction) { case 0 -> list.set(cursor, e); default -> list.set(cursor - 1, e); } }
	@Override public void add(Object e)     { switch (direction) { case 0 -> list.add(++cursor, e); default -> { list.add(cursor, e); cursor++; } } }
}
