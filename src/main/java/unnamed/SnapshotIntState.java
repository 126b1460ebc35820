/*
 * Integer state backed by a shared flow buffer, where reading and adding both use the newest
 * buffered value.
 */
package unnamed;

public final class SnapshotIntState extends SharedFlowImpl implements IntState {

    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] data = this.buffer;
            data.getClass();
            // The expression reduces to head plus bufferSize minus 1, the newest slot, and masking
            // with length minus 1 assumes the buffer length is a power of two.
            int idx = (int) (this.replayIndex + (int) (getHead() + this.bufferSize - this.replayIndex) - 1L);
            int mask = data.length - 1;
            value = ((Number) data[idx & mask]).intValue();
        }
        return value;
    }

    /**
     * Reading the newest value and emitting the sum happen under one lock, so two concurrent adds
     * cannot both read the same old value.
     */
    public final void addDelta(int util) {
        synchronized (this) {
            Object[] data = this.buffer;
            data.getClass();
            int idx = (int) (this.replayIndex + (int) (getHead() + this.bufferSize - this.replayIndex) - 1L);
            int mask = data.length - 1;
            emitValue(((Number) data[idx & mask]).intValue() + util);
        }
    }

    public SnapshotIntState(int i, int i2, BufferOverflow bufferOverflow) {
        super(i, i2, bufferOverflow);
    }
}
