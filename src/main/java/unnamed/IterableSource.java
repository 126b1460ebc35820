/*
 * Anything that can hand out an Iterator over its values.
 */
package unnamed;

import java.util.Iterator;

/**
 * A sequence of values that can be walked with an iterator.
 */
public interface IterableSource {
    Iterator iterator();
}
