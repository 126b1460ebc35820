/*
 * A pull-based byte stream: callers read into a Buffer until it returns -1, then close it.
 */
package unnamed;

import java.io.IOException;

/** Supplies bytes: each read moves up to byteCount of them into sink. */
public interface ByteSource extends AutoCloseable {
    /** The count of bytes moved, or -1 once the source is exhausted. */
    long read(Buffer sink, long byteCount) throws IOException;

    @Override
    void close() throws IOException;
}
