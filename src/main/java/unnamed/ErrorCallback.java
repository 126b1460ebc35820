/*
 * A single-method callback that receives each IOException an exchange runs into.
 */
package unnamed;

import java.io.IOException;

/** Told of each I/O failure of an exchange, so the next attempt can take another route. */
public interface ErrorCallback {
    void onFailure(IOException e);
}
