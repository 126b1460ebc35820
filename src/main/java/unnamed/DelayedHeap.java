/*
 * Keeps delayed nodes in an array heap ordered by DelayedNode.compareTo, so index 0 is always due
 * first. Each node carries its array index and its heap, and every swap keeps them current, so
 * removeAt can take a node out from any position. add and removeAt take no lock of their own.
 */
package unnamed;

import java.util.Arrays;

/**
 * The delayed nodes of an event loop in a binary min-heap by due time. Callers hold the heap's
 * lock around each call. timeNow is the loop's time base, which never moves back.
 */
public final class DelayedHeap {
    public DelayedNode[] queue;
    public int size;
    public long timeNow;

    public DelayedHeap(long timeNow) {
        this.timeNow = timeNow;
    }

    public synchronized boolean isEmpty() {
        return size == 0;
    }

    /** The node due first, or null. */
    public synchronized DelayedNode peek() {
        return size > 0 ? queue[0] : null;
    }

    public void add(DelayedNode node) {
        DelayedNode[] nodes = queue;
        // Storage starts at 4 slots and doubles when full.
        if (nodes == null) {
            nodes = new DelayedNode[4];
            queue = nodes;
        } else if (size >= nodes.length) {
            nodes = Arrays.copyOf(nodes, size * 2);
            queue = nodes;
        }
        int index = size++;
        nodes[index] = node;
        node.setHeap(this);
        node.index = index;
        siftUp(index);
    }

    /** Takes the node at index off the heap and returns it. */
    public DelayedNode removeAt(int index) {
        DelayedNode[] nodes = queue;
        size--;
        // The last node fills the hole, then moves up if it is smaller than its new parent and
        // down otherwise. Example: with size 5, removing index 1 moves node 4 there and compares
        // it with node 0.
        if (index < size) {
            swap(index, size);
            int parent = (index - 1) / 2;
            if (index > 0 && nodes[index].compareTo(nodes[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                siftDown(index);
            }
        }
        // After the swap, the removed node sits at the old last index, which is then cleared so
        // the array no longer holds it.
        DelayedNode removed = nodes[size];
        removed.setHeap(null);
        removed.index = -1;
        nodes[size] = null;
        return removed;
    }

    /** Takes off and returns the first node if it is due at now, else null. */
    public synchronized DelayedNode removeFirstIfDue(long now) {
        if (size == 0) {
            return null;
        }
        DelayedNode first = queue[0];
        // The difference form keeps the due test correct even if the nano times wrap around.
        return now - first.nanoTime >= 0 ? removeAt(0) : null;
    }

    private void siftUp(int index) {
        while (index > 0) {
            int parent = (index - 1) / 2;
            if (queue[parent].compareTo(queue[index]) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    private void siftDown(int index) {
        while (true) {
            int child = 2 * index + 1;
            if (child >= size) {
                return;
            }
            // Picks the smaller child so heap order holds after the swap.
            if (child + 1 < size && queue[child + 1].compareTo(queue[child]) < 0) {
                child++;
            }
            if (queue[index].compareTo(queue[child]) <= 0) {
                return;
            }
            swap(index, child);
            index = child;
        }
    }

    private void swap(int i, int j) {
        DelayedNode[] nodes = queue;
        DelayedNode first = nodes[j];
        DelayedNode second = nodes[i];
        nodes[i] = first;
        nodes[j] = second;
        // Indices are updated with every move so that removeAt(node.index) stays valid.
        first.index = i;
        second.index = j;
    }
}
