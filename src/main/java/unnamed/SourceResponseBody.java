/*
 * Response body backed by a BufferedSource. Closing the body closes the source, equality follows
 * the wrapped source, and hashCode uses the same source so equal bodies hash alike.
 */
package unnamed;

import java.io.IOException;

public final class SourceResponseBody implements AutoCloseable {

    public final BufferedSource source;

    public SourceResponseBody(BufferedSource readableSource) {
        this.source = readableSource;
    }

    public void close() throws IOException {
        this.source.close();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SourceResponseBody)) {
            return false;
        }
        return this.source.equals(((SourceResponseBody) obj).source);
    }

    public int hashCode() {
        return this.source.hashCode();
    }

    public String toString() {
        return "SourceResponseBody(source=" + this.source + ")";
    }
}
