package unnamed;

import java.util.ArrayDeque;

/** A double-ended queue, growing as needed. */
public final class CommandDeque extends ArrayDeque {
}
