/*
 * Unrelated static utilities: reading the stored recent servers, testing a focus node, converting
 * packed sizes and observing state reads. observeReads keeps one ReadSetObserver per node in
 * OBSERVERS. A ReadRecorder fills that observer's set while the block runs. Once the observer is
 * registered for global writes, the first write to a recorded state makes it call
 * node.invalidateSemantics() and remove itself.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers of modifier nodes.
 */
public class Resources2 {
    protected Resources2() {
    }

    /**
     * The recent servers as the connection effect stores them under "items" of the "recent-servers"
     * preferences, most recent first; an empty list when none are stored or they cannot be read.
     */
    public static List loadSavedServers(Context context) {
        ArrayList servers = new ArrayList();
        // Mode 0 is Context.MODE_PRIVATE; a missing key returns the empty list at once.
        String stored = context.getSharedPreferences("recent-servers", 0).getString("items", null);
        if (stored == null) {
            return servers;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String address = item.optString("address", "");
                // Entries with a missing or empty address are skipped; name and nickname default
                // to empty strings.
                if (!address.isEmpty()) {
                    servers.add(new RecentServer(address, item.optString("name", ""), item.optString("nickname", ""), null, 8));
                }
            }
        } catch (JSONException e) {
            // One malformed or non-object entry, or text that is not a JSON array, discards every
            // server read so far, so the result is all or nothing.
            servers.clear();
        }
        return servers;
    }

    /** Whether node takes part in a focus search: it is attached to a layout node that is placed. */
    public static boolean isFocusNode(FocusNode node) {
        LayoutNode layoutNode = node.layoutNode;
        return node.attached && layoutNode != null && layoutNode.isPlaced();
    }

    /** The float size (two packed floats) of a packed whole-pixel size. */
    public static long toSize(long intSize) {
        // Width is the high 32 bits and height the low 32, each narrowed to int first so the sign
        // is kept. Example: width 100 and height 200, packed as 0x00000064000000C8, give the
        // floats 100 and 200.
        return LongBox.pack((float) (int) (intSize >> 32), (float) (int) intSize);
    }

    /**
     * Runs block for node, noting the states it reads; the first later write to one of them calls
     * node.invalidateSemantics() once, which normally observes again. A node has one observation
     * at a time: observing again drops the previous one.
     */
    public static void observeReads(ObserverNode node, ValueProvider block) {
        ReadSetObserver previous;
        // The previous observation is taken out under the lock but unregistered outside it.
        synchronized (OBSERVERS) {
            previous = (ReadSetObserver) OBSERVERS.remove(node);
        }
        if (previous != null) {
            SnapshotGlobals.unregisterGlobalWriteObserver(previous);
        }
        ReadSetObserver observer = new ReadSetObserver(node);
        // The block runs with observer.reads as its read observer, so every state the block reads
        // lands in observer.states before the observer is registered.
        SnapshotGlobals.observe(observer.reads, null, block);
        synchronized (OBSERVERS) {
            OBSERVERS.put(node, observer);
        }
        // Registered only after the map holds the observer, so its invoke finds itself in
        // OBSERVERS.
        SnapshotGlobals.registerGlobalWriteObserver(observer);
    }

    /**
     * Weak keys let a node be collected even while the map still holds an entry for it.
     */
    private static final java.util.Map OBSERVERS = new java.util.WeakHashMap();

    /** The states one observation read, and the write observer that waits for one of them. */
    private static final class ReadSetObserver implements ActionCallback2 {
        final ObserverNode node;
        /**
         * Identity set, so states match by reference and not by equals.
         */
        final java.util.Set states = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap());
        final ReadRecorder reads = new ReadRecorder(this.states);

        ReadSetObserver(ObserverNode node) {
            this.node = node;
        }

        @Override
        public Object invoke(Object state) {
            boolean read;
            // Guarded by the set's own lock, because both the recorder and this observer touch it.
            synchronized (states) {
                read = states.contains(state);
            }
            if (read) {
                // Unregistering first makes this observer fire at most once.
                SnapshotGlobals.unregisterGlobalWriteObserver(this);
                synchronized (OBSERVERS) {
                    // Removes the entry only while it is still this observer; a newer observation
                    // of the same node may have replaced it.
                    if (OBSERVERS.get(node) == this) {
                        OBSERVERS.remove(node);
                    }
                }
                node.invalidateSemantics();
            }
            return Unit.INSTANCE;
        }
    }

    /** Adds each state it is told of to a set. */
    private static final class ReadRecorder implements ActionCallback2 {
        final java.util.Set states;

        ReadRecorder(java.util.Set states) {
            this.states = states;
        }

        @Override
        public Object invoke(Object state) {
            synchronized (this.states) {
                this.states.add(state);
            }
            return Unit.INSTANCE;
        }
    }
}
