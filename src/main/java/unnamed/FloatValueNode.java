/*
 * A timestamped record that holds one float. copyFrom takes the value from another FloatValueNode,
 * and createAtTime makes a new node with the same value at the given timestamp.
 */
package unnamed;

public final class FloatValueNode extends LongBase {
    public float value;

    public FloatValueNode(float value, long j) {
        super(j);
        this.value = value;
    }

    @Override
    public final void copyFrom(LongBase longBase) {
        longBase.getClass();
        // The argument must be a FloatValueNode; any other LongBase fails with a
        // ClassCastException.
        this.value = ((FloatValueNode) longBase).value;
    }

    @Override
    public final LongBase createAtTime(long j) {
        return new FloatValueNode(this.value, j);
    }
}
