/*
 * Keeps one listener list for each view in a static weak map.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The listeners kept for one view: of creates the view's holder on its first lookup and returns
 * that same holder afterwards, for as long as the view lives.
 */
public final class NodeLookup {
    /**
     * Weak keys let an entry be dropped once its view is no longer strongly referenced anywhere
     * else.
     */
    private static final WeakHashMap holders = new WeakHashMap();

    public final ArrayList listeners = new ArrayList();

    /**
     * Synchronized so that two threads looking up the same new view get one shared holder, rather
     * than each storing its own.
     */
    public static synchronized NodeLookup of(View view) {
        NodeLookup holder = (NodeLookup) holders.get(view);
        if (holder == null) {
            holder = new NodeLookup();
            holders.put(view, holder);
        }
        return holder;
    }
}
