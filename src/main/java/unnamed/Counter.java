/*
 * Holds the generation a task was counted in.
 */
package unnamed;

/** A task's place in a SharedCounter: the generation (tag) it was counted in. */
public final class Counter {
    public final int tag;

    public Counter(int tag) {
        this.tag = tag;
    }
}
