/*
 * A mutable property bag with two flags. Nodes write into it through set, copy takes a snapshot of
 * it, and merge folds a child's properties in without replacing any already present.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * The semantics of a node: its properties, whether it merges the semantics of its descendants
 * into its own (merging), and whether it hides those of its descendants (skipChildren).
 */
public final class SemanticsConfig implements SemanticsReceiver {
    public final PropertyMap values = new PropertyMap();
    public boolean merging;
    public boolean skipChildren;

    @Override
    public void set(AccessibilityKey key, Object value) {
        values.put(key, value);
    }

    public SemanticsConfig copy() {
        SemanticsConfig copy = new SemanticsConfig();
        copy.merging = merging;
        copy.skipChildren = skipChildren;
        // Both flags and every entry carry over into the new config; the values are shared between
        // the two, not copied.
        copy.values.putAll(values);
        return copy;
    }

    /** Adds the properties of child that this config does not have yet. */
    public void merge(SemanticsConfig child) {
        // The child's merging and skipChildren flags are not read.
        Iterator it = child.values.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // The parent wins on a clash: if both hold ContentDescription, the parent's own value
            // is kept.
            if (!values.containsKey(entry.getKey())) {
                values.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
