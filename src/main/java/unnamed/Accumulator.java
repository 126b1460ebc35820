/*
 * Holds a hit test's results in one list; clear empties it before the next test.
 */
package unnamed;

import java.util.ArrayList;

/** The pointer handlers a hit test found under a position, outermost first. */
public final class Accumulator {
    public final ArrayList values = new ArrayList();

    public void clear() {
        this.values.clear();
    }
}
