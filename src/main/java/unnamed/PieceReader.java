/*
 * Runs a loop on its own thread: read a piece, update the capture's counters and peak, then copy
 * the bytes into the ring under capture.lock. The loop ends when the capture swaps in another
 * recorder or when a read reports an error. The ring's state, meaning buffer, writePos, queued and
 * droppedBytes, is only changed here while holding capture.lock.
 */
package unnamed;

import android.media.AudioRecord;

/**
 * The reader thread of a PhoneSoundCapture (kind 2): reads pieces of pieceSize bytes from the
 * recorder while it is still the capture's recorder, and puts them in the capture's ring buffer,
 * dropping the oldest bytes when the ring is full.
 */
public final class PieceReader implements Runnable {
    public final byte kind;
    public final int pieceSize;
    public final PhoneSoundCapture capture;
    public final AudioRecord record;

    public PieceReader(byte kind, int pieceSize, PhoneSoundCapture capture, AudioRecord record) {
        this.kind = kind;
        this.pieceSize = pieceSize;
        this.capture = capture;
        this.record = record;
    }

    @Override
    public void run() {
        PhoneSoundCapture capture = this.capture;
        byte[] piece = new byte[pieceSize];
        // Identity check on every round: replacing or clearing capture.recorder stops this thread
        // once its current read returns.
        while (capture.recorder == record) {
            int read = record.read(piece, 0, pieceSize);
            // A negative count is an AudioRecord error code and ends the thread; zero just tries
            // again.
            if (read <= 0) {
                if (read < 0) {
                    return;
                }
                continue;
            }
            capture.recordPiece(read, pieceSize);
            if (capture.format.encoding == 2) {
                // 16-bit little-endian samples: keeps the loudest for the summary.
                for (int i = 0; i + 1 < read; i += 2) {
                    // The low byte is masked and the high byte is sign-extended by the short cast:
                    // bytes 0x00 and 0x80 give -32768, whose absolute value is 32768.
                    int sample = Math.abs((short) ((piece[i] & 255) | (piece[i + 1] << 8)));
                    if (sample > capture.peakSample) {
                        capture.peakSample = sample;
                    }
                }
            }
            synchronized (capture.lock) {
                byte[] ring = capture.buffer;
                int capacity = ring.length;
                // An empty ring drops the whole piece without counting it and moves on to the next
                // read.
                if (capacity == 0) {
                    continue;
                }
                int start = 0;
                int count = read;
                // A piece larger than the ring keeps only its last capacity bytes; for example,
                // reading 5000 bytes into a 4096-byte ring skips the first 904, which count as
                // dropped.
                if (count > capacity) {
                    start = count - capacity;
                    capture.droppedBytes += start;
                    count = capacity;
                }
                // Makes room: when queued plus the new bytes exceed capacity, the oldest overflow
                // bytes are forgotten by shrinking queued, and the writes below overwrite them.
                // Example: capacity 4096, queued 4000 and count 200 give an overflow of 104.
                int overflow = capture.queued + count - capacity;
                if (overflow > 0) {
                    capture.droppedBytes += overflow;
                    capture.queued -= overflow;
                }
                for (int i = 0; i < count; i++) {
                    ring[capture.writePos] = piece[start + i];
                    // writePos wraps modulo capacity, so the oldest queued byte always sits at
                    // writePos minus queued, modulo capacity.
                    capture.writePos = (capture.writePos + 1) % capacity;
                }
                capture.queued += count;
            }
        }
    }
}
