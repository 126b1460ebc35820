/*
 * Reads pass straight to the wrapped source. The only extra work comes on failure, when the source
 * is closed once before the exception moves on. Subclasses implement close, and the closed field
 * is neither read nor set here.
 */
package unnamed;

import java.io.IOException;

/**
 * A response body read from an underlying source. Subclasses decide where the body ends; once it
 * has ended or the reader gives up, releaseSource lets go of the underlying source.
 */
public abstract class BodySource implements ByteSource {
    public final ByteSource source;
    public boolean closed;
    /** Set once releaseSource has run, so the source is let go of only once. */
    public boolean released;

    protected BodySource(ByteSource source) {
        this.source = source;
    }

    /**
     * Reads from the underlying source; a failed read releases the source before the error goes
     * on to the caller.
     */
    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            return this.source.read(sink, byteCount);
        } catch (IOException e) {
            releaseSource();
            // sneakyThrow rethrows the IOException unchanged, without wrapping, even though read
            // declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    /** Closes the underlying source, quietly and only the first time. */
    public final void releaseSource() {
        if (this.released) {
            return;
        }
        // The flag is set before closing, so a close that throws still counts as released.
        this.released = true;
        try {
            this.source.close();
        } catch (IOException ignored) {
            // The body is given up either way.
        }
    }

    @Override
    public abstract void close();

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
