/*
 * Declares how the composer edits its node tree. It moves a cursor with down and up, inserts,
 * removes and moves nodes by index, and clears the tree.
 */
package unnamed;

/**
 * Builds the node tree a composition emits. The composer walks it with down and up; a new node
 * is offered twice, by insertTopDown before its children are emitted and by insertBottomUp after,
 * and an applier inserts it in one of the two.
 */
public interface Applier {
    Object getCurrent();

    void down(Object node);

    void up();

    void insertTopDown(int index, Object node);

    void insertBottomUp(int index, Object node);

    void remove(int index, int count);

    void move(int from, int to, int count);

    void clear();
}
