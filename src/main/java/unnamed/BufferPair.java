/*
 * Holds one SlotHolder under both buffer and bufferRef, plus a listener and a dirty flag that
 * start as null and false.
 */
package unnamed;

public final class BufferPair {
    public BufferListener listener;
    public final SlotHolder buffer;
    public final SlotHolder bufferRef;
    public boolean dirty;

    public BufferPair() {
        this.buffer = new SlotHolder(null, (byte)0x10);
        this.bufferRef = this.buffer;
    }
}
