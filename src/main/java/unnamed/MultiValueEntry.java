package unnamed;

import java.util.LinkedHashSet;

/**
 * The values a ValueStore holds under one key once there are more than one, each value once, in
 * the order they were added.
 */
public final class MultiValueEntry extends LinkedHashSet {
}
