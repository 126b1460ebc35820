/*
 * For each offset, a worker hashes the public key followed by the offset's decimal ASCII digits
 * with SHA-1, and rates the hash with HashLevels.levelOf. A worker that sees done set finishes its
 * current offset and then returns.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One worker of an identity level search. Workers share the next offset to try and, under lock,
 * the best level and its offset. Each new best level goes to callback; every 65536 offsets the
 * reporter gets the offset reached and the best level, and a Boolean.TRUE from it stops all
 * workers. Reaching threshold stops them too.
 */
public final class LevelSearchTask implements Runnable {
    public final AtomicBoolean done;
    public final AtomicLong nextOffset;
    public final byte[] publicKey;
    public final MutableInt bestLevel;
    public final Object lock;
    public final ComposableLambda reporter;
    public final LongHolder bestOffset;
    public final ActionCallback2 callback;
    public final int threshold;

    public LevelSearchTask(AtomicBoolean done, AtomicLong nextOffset, byte[] publicKey, MutableInt bestLevel, Object lock,
            ComposableLambda reporter, LongHolder bestOffset, ActionCallback2 callback, int threshold) {
        this.done = done;
        this.nextOffset = nextOffset;
        this.publicKey = publicKey;
        this.bestLevel = bestLevel;
        this.lock = lock;
        this.reporter = reporter;
        this.bestOffset = bestOffset;
        this.callback = callback;
        this.threshold = threshold;
    }

    @Override
    public final void run() {
        while (!this.done.get()) {
            // getAndIncrement gives each offset to exactly one worker, so no offset is hashed
            // twice.
            long offset = this.nextOffset.getAndIncrement();
            // Offset 42 is appended as the two characters of "42", not in binary.
            byte[] digits = Long.toString(offset).getBytes(StandardCharsets.US_ASCII);
            byte[] hash = Crypto.sha1(ByteArrayUtils.concat(this.publicKey, digits));
            int found = HashLevels.levelOf(hash);
            int best;
            // The lock makes the compare and the update one step. The callback runs inside it, so
            // it receives levels in rising order.
            synchronized (this.lock) {
                if (found > this.bestLevel.value) {
                    this.bestLevel.value = found;
                    this.bestOffset.millis = offset;
                    this.callback.invoke(Integer.valueOf(found));
                }
                best = this.bestLevel.value;
            }
            // best is the shared value read under the lock, so any worker stops once another has
            // passed threshold. Reports fall on offsets 0, 65536, 131072 and so on, made by
            // whichever worker draws that offset, and outside the lock.
            if (best >= this.threshold) {
                this.done.set(true);
            } else if ((offset & 65535) == 0
                    && Boolean.TRUE.equals(this.reporter.invoke(Long.valueOf(offset), Integer.valueOf(best)))) {
                this.done.set(true);
            }
        }
    }
}
