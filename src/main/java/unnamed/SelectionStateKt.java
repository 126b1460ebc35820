/*
 * The getters return a Set, but the setters require a HashSet; nothing here keeps the four sets
 * disjoint.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Four sets of ids kept by their holder: the active ones, and those removed, added and pending
 * since the last pass.
 */
public interface SelectionStateKt {
    Set getActiveIds();

    void setActiveIds(HashSet activeIds);

    Set getRemovedIds();

    void setRemovedIds(HashSet removedIds);

    Set getAddedIds();

    void setAddedIds(HashSet addedIds);

    Set getPendingIds();

    void setPendingIds(HashSet pendingIds);
}
