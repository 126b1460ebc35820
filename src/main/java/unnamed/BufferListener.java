package unnamed;

/**
 * The party a BufferPair reports to; BufferPair only keeps it.
 */
public interface BufferListener {
}
