/*
 * A BodySource that reports end of stream and releases its source the first time the delegate
 * returns -1. Later reads return -1 at once. read rejects a negative byteCount and a closed stream
 * before delegating.
 */
package unnamed;

public final class ExhaustibleSource extends BodySource {
    public boolean exhausted;

    public ExhaustibleSource(ByteSource source2) {
        super(source2);
    }

    @Override
    public final void close() {
        if (closed) return;
        // Release is skipped once exhausted, because read has already released the source at end
        // of stream.
        if (!exhausted) {
            releaseSource();
        }
        closed = true;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        sink.getClass();
        if (byteCount < 0) {
            TransferCurve.throwIllegalArgumentFor(ConcatFormatter.concatLong(byteCount, "byteCount < 0: "));
            return 0L;
        }
        if (closed) {
            TransferCurve.throwIllegalState("closed");
            return 0L;
        }
        if (exhausted) return -1L;
        long peekedBytes = super.read(sink, byteCount);
        if (peekedBytes == -1L) {
            exhausted = true;
            releaseSource();
            return -1L;
        }
        return peekedBytes;
    }
}
