package unnamed;

import java.util.HashMap;

/** The composition local maps provided during a composition run, keyed by their provider group. */
public final class UpdateMap extends HashMap {
}
