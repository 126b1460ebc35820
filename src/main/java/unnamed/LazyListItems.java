/*
 * item and items append to three parallel lists, one entry per row, and compose later reads a row
 * back by its index in them. The content is cast to ComposableFunction4 when the stored index is 0
 * or more and to ComposableFunction3 when it is -1.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The rows a list's content added (see FileUtil.lazyColumn), in order: each its content, its key
 * (null to key it by position) and, for rows added by items, its index.
 */
public final class LazyListItems implements LazyListScope {
    public final ArrayList keys = new ArrayList();
    public final ArrayList contents = new ArrayList();
    public final ArrayList indices = new ArrayList();

    @Override
    public void item(Object key, Object contentType, ComposableFunction3 content) {
        keys.add(key);
        contents.add(content);
        // -1 marks a single row, which tells compose to call the three-argument content.
        indices.add(-1);
    }

    @Override
    public void items(int count, ActionCallback2 key, ActionCallback2 contentType, ComposableFunction4 content) {
        for (int i = 0; i < count; i++) {
            // contentType is never stored; without a key function every row's key is null.
            keys.add(key != null ? key.invoke(i) : null);
            contents.add(content);
            indices.add(i);
        }
    }

    /** Composes row index, in a group keyed by the row's key or else its position. */
    public void compose(int index, Composer composer) {
        Object key = keys.get(index);
        // A row with a key keeps its group when it moves; a row without one is keyed by its boxed
        // position.
        composer.startMovableGroup(-1120442112, key != null ? key : index);
        int itemIndex = (Integer) indices.get(index);
        if (itemIndex >= 0) {
            ((ComposableFunction4) contents.get(index)).n(this, itemIndex, composer, 0);
        } else {
            ((ComposableFunction3) contents.get(index)).invoke(this, composer, 0);
        }
        composer.endMovableGroup();
    }
}
