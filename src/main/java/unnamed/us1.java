/*
 * Unchecked exception wrapping an IOException, kept as its cause and in both e and f.
 */
package unnamed;

import java.io.IOException;

public final class us1 extends RuntimeException {
    public final IOException e;
    public IOException f;

    public us1(IOException e) {
        super(e);
        this.e = e;
        f = e;
    }
}
