/*
 * Holds the two arrays as given. The index reads have no check of their own, so an out-of-range
 * index throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * The int and object values of one recorded change, read by index.
 */
public final class OperationArgs {
    public final int[] ints;
    public final Object[] objects;

    public OperationArgs(int[] ints, Object[] objects) {
        this.ints = ints;
        this.objects = objects;
    }

    public int getInt(int index) {
        return ints[index];
    }

    public Object getObject(int index) {
        return objects[index];
    }
}
