/*
 * Holds a public, insertion-ordered map and an int counter that its users read and change
 * directly; nothing here updates either of them.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Images a memory cache refers to only weakly: a WeakReference of each by key, and how many
 * changes were made since the collected ones were last dropped (count).
 */
public final class LruIndex {
    public final LinkedHashMap entries = new LinkedHashMap();
    public int count;
}
