/*
 * The write side of a byte stream. Each call may throw IOException, and as an AutoCloseable it can
 * be closed by try-with-resources.
 */
package unnamed;

import java.io.IOException;

/** Takes bytes: each write moves byteCount of them out of source. */
public interface Sink extends AutoCloseable {
    void write(Buffer source, long byteCount) throws IOException;

    void flush() throws IOException;

    @Override
    void close() throws IOException;
}
