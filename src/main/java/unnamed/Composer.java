/*
 * Composition runs as a cursor over the SlotGroup tree: parent, childIndex, slotIndex and
 * nodeIndex say where the next group, slot and applier node go, each start saves them in its
 * group, and end restores them. setContent and composeContent run through SnapshotGlobals.observe
 * with readObserver, recompose runs only invalid scopes, and every pass ends in dispatchEffects.
 * Node groups move the applier down and up, and each group's nodeCount lets node positions be
 * found by summing earlier siblings. readers, invalid and pending are only touched under lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Runs composable functions over a tree of groups (SlotGroup) and keeps the node tree of its
 * applier in step with it. Each start call opens the group of the given key at the cursor:
 * the matching existing group, moved there if found further on, or a new one, in which case
 * the composer is inserting until that group ends. Ending a group drops the children and slots
 * the run did not reach. Restartable groups carry a RecomposeScope; state reads made while a
 * scope is current subscribe it, and a write to such a state schedules the scope to run again.
 */
public class Composer {
    public static final int NODE_KEY = 125;
    public static final int DEFAULTS_KEY = -127;
    public static final int PROVIDER_KEY = 201;
    public static final int MOVABLE_KEY = 206;

    public final Applier applier;
    public final Recomposer recomposer;
    public final CompositionLocalMap parentLocals;
    /**
     * Never itself started as a group; a full run resets the cursor to it.
     */
    public final SlotGroup root = new SlotGroup(0, null, false, null);
    /**
     * True while composing groups that did not exist before, from insertRoot down: slot reads then
     * return the empty marker and slots are appended.
     */
    public boolean inserting;
    /**
     * Rolling hash of the keys of open groups: from 0, key 7 gives rotl(0, 3) ^ 7 = 7, then key 2
     * gives 56 ^ 2 = 58; end puts back the saved value.
     */
    public long compoundKeyHash;
    public boolean providersInvalid;
    boolean disposed;
    ComposableLambda content;
    SlotGroup parent = root;
    /**
     * Index in parent.children where the next started group is looked for or inserted.
     */
    int childIndex;
    int slotIndex;
    /**
     * Position, among the children of the current applier node, where the next node goes.
     */
    int nodeIndex;
    /**
     * The first new group of the current insert; insert mode ends when that group ends.
     */
    SlotGroup insertRoot;
    final ArrayList<RecomposeScope> scopeStack = new ArrayList<>();
    final Object lock = new Object();
    /**
     * State to the scopes that read it, so a write can find whom to invalidate.
     */
    final HashMap<Object, HashSet<RecomposeScope>> readers = new HashMap<>();
    final HashSet<RecomposeScope> invalid = new HashSet<>();
    /**
     * Scopes queued to run in the current recompose pass; invalid collects them between passes.
     */
    final HashSet<RecomposeScope> pending = new HashSet<>();
    /**
     * Remember observers stored or dropped this pass, notified together by dispatchEffects.
     */
    final ArrayList<Object> remembered = new ArrayList<>();
    final ArrayList<Object> forgotten = new ArrayList<>();
    final ArrayList<ValueProvider> sideEffects = new ArrayList<>();
    final CompositionObserver readObserver = new CompositionObserver(this, (byte) 0);
    /** The recomposer that invalidated scopes are scheduled on, and whether a run registers with it. */
    public final ChangeWriter changeWriter;
    /** When set, every state read during composition is also added to it. */
    public Snapshot snapshot;
    /** When set, composeContent stores the node count of each root group into it. */
    public int[] nodeCounts;
    /** When set, startProviders records each provider group's composition local map in it. */
    public UpdateMap pendingUpdates;

    public Composer(Applier applier, Recomposer recomposer, CompositionLocalMap parentLocals) {
        this.applier = applier;
        this.recomposer = recomposer;
        this.parentLocals = parentLocals != null ? parentLocals : CompositionLocalMap.EMPTY;
        this.changeWriter = new ChangeWriter(recomposer);
    }

    // ---- composition and recomposition

    /**
     * Composes content into this composition, replacing what it held, and registers the
     * composition with the recomposer.
     */
    public void setContent(ComposableLambda content) {
        this.content = content;
        // Registers, then composes at once with the full-run task and dispatches what the run
        // collected.
        recomposer.register(this);
        SnapshotGlobals.observe(readObserver, null, new ComposerTask(this, (byte) 0));
        dispatchEffects();
    }

    /**
     * Composes content (the composition's own content when null): from the root when invalidations
     * is null, else only the given scopes run again. With changeWriter.implicitStart the
     * composition is first registered with the writer's recomposer. Remember observers and side
     * effects are dispatched after the run.
     */
    public void composeContent(ComposableLambda content, java.util.Collection invalidations) {
        if (content != null) {
            this.content = content;
        }
        if (this.content == null || disposed) {
            return;
        }
        if (changeWriter.implicitStart) {
            changeWriter.recomposer.register(this);
        }
        if (invalidations == null) {
            SnapshotGlobals.observe(readObserver, null, new ComposerTask(this, (byte) 0));
        } else {
            synchronized (lock) {
                // The given scopes join pending, then the byte-1 task runs only those.
                pending.addAll(invalidations);
            }
            SnapshotGlobals.observe(readObserver, null, new ComposerTask(this, (byte) 1));
        }
        int[] counts = nodeCounts;
        // Filled up to the shorter of counts and the root's group list.
        for (int i = 0; counts != null && i < counts.length && i < root.children.size(); i++) {
            counts[i] = root.children.get(i).nodeCount;
        }
        dispatchEffects();
    }

    void composeRoot() {
        parent = root;
        childIndex = 0;
        slotIndex = 0;
        nodeIndex = 0;
        compoundKeyHash = 0;
        // An empty root means first composition, so the whole run inserts.
        inserting = root.children.isEmpty();
        insertRoot = inserting ? root : null;
        content.invoke(this, 1);
        // Root groups the content no longer emitted are removed along with their nodes.
        removeRest(root);
        root.updateNodeCount();
        inserting = false;
        insertRoot = null;
    }

    public boolean hasInvalidations() {
        synchronized (lock) {
            return !invalid.isEmpty();
        }
    }

    /**
     * Runs again, outermost first, the scopes invalidated since the last run, then dispatches
     * the remember observers and side effects.
     */
    public void recompose() {
        if (disposed) {
            return;
        }
        synchronized (lock) {
            if (invalid.isEmpty()) {
                return;
            }
            // invalid is moved into pending under the lock, so writes arriving during the run
            // collect for the next pass.
            pending.addAll(invalid);
            invalid.clear();
        }
        SnapshotGlobals.observe(readObserver, null, new ComposerTask(this, (byte) 1));
        dispatchEffects();
    }

    void recomposePending() {
        while (true) {
            RecomposeScope next = null;
            int nextDepth = Integer.MAX_VALUE;
            synchronized (lock) {
                for (RecomposeScope scope : pending) {
                    // Scopes whose a() is false get depth -1 and are taken first, then dropped
                    // without running; otherwise the shallowest runs first, so a parent's run can
                    // run or dispose a child's scope before the child is visited.
                    int depth = scope.a() ? scope.c.depth() : -1;
                    if (depth < nextDepth) {
                        next = scope;
                        nextDepth = depth;
                    }
                }
                if (next == null) {
                    return;
                }
                // Taken under the lock but run outside it, since running takes the lock again.
                pending.remove(next);
            }
            if (next.a() && next.updateScope != null) {
                recomposeScope(next);
            }
        }
    }

    void recomposeScope(RecomposeScope scope) {
        SlotGroup group = scope.c;
        SlotGroup groupParent = group.parent;
        ArrayList<Object> path = new ArrayList<>();
        // Walks up to the nearest enclosing node group, then collects every node group above it to
        // push the applier down the same path from the root.
        SlotGroup nodeGroup = groupParent;
        while (nodeGroup != null && !nodeGroup.isNode) {
            nodeGroup = nodeGroup.parent;
        }
        for (SlotGroup g = nodeGroup; g != null; g = g.parent) {
            if (g.isNode) {
                path.add(g.node);
            }
        }
        Collections.reverse(path);
        for (int i = 0; i < path.size(); i++) {
            applier.down(path.get(i));
        }
        int index = 0;
        // The group's node offset within that node, summing earlier siblings' nodeCount at each
        // level: 2 and 3 nodes before the group plus 4 before its parent give 9.
        for (SlotGroup g = group; g != nodeGroup && g.parent != null; g = g.parent) {
            index += nodeOffset(g);
        }
        // The cursor is put back where the group started in its last run, from the values start
        // saved in it.
        parent = groupParent;
        childIndex = groupParent.children.indexOf(group);
        slotIndex = group.savedSlotIndex;
        nodeIndex = index;
        compoundKeyHash = group.savedHash;
        inserting = false;
        insertRoot = null;
        providersInvalid = false;
        // Forced so the scope's function does not skip its body.
        scope.forced = true;
        scope.updateScope.invoke(this, 1);
        // Node counts between the group and its node are refreshed, as the run may have changed
        // how many nodes it emits.
        for (SlotGroup g = groupParent; g != null && !g.isNode; g = g.parent) {
            g.updateNodeCount();
        }
        for (int i = 0; i < path.size(); i++) {
            applier.up();
        }
    }

    /**
     * Nodes emitted by siblings before group; group must be in its parent's list.
     */
    static int nodeOffset(SlotGroup group) {
        int offset = 0;
        ArrayList<SlotGroup> siblings = group.parent.children;
        for (int i = 0; i < siblings.size() && siblings.get(i) != group; i++) {
            offset += siblings.get(i).nodeCount;
        }
        return offset;
    }

    void dispatchEffects() {
        // Copied and cleared first, so anything remembered or forgotten during dispatch goes into
        // the next batch.
        ArrayList<Object> gone = new ArrayList<>(forgotten);
        ArrayList<Object> added = new ArrayList<>(remembered);
        ArrayList<ValueProvider> effects = new ArrayList<>(sideEffects);
        forgotten.clear();
        remembered.clear();
        sideEffects.clear();
        // Forgotten newest first; a value both forgotten and remembered in this batch gets
        // onAbandoned instead of either call.
        for (int i = gone.size() - 1; i >= 0; i--) {
            Object value = gone.get(i);
            if (added.remove(value)) {
                ((RememberObserver) value).onAbandoned();
            } else {
                ((RememberObserver) value).onForgotten();
            }
        }
        // Remembered values are notified after forgotten ones, and side effects run last.
        for (int i = 0; i < added.size(); i++) {
            ((RememberObserver) added.get(i)).onRemembered();
        }
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).getValue();
        }
    }

    /**
     * Leaves the composition: every group is removed, its nodes cleared from the applier and its
     * remember observers forgotten.
     */
    public void dispose() {
        if (disposed) {
            return;
        }
        // Groups are disposed last to first, like removeRest does.
        for (int i = root.children.size() - 1; i >= 0; i--) {
            disposeGroup(root.children.get(i));
        }
        root.children.clear();
        root.slots.clear();
        applier.clear();
        disposed = true;
        recomposer.unregister(this);
        dispatchEffects();
        synchronized (lock) {
            readers.clear();
            invalid.clear();
        }
    }

    // ---- reads and invalidation

    void recordRead(Object state) {
        if (snapshot != null) {
            snapshot.add(state);
        }
        // Reads outside any restartable group only reach snapshot.
        if (scopeStack.isEmpty()) {
            return;
        }
        RecomposeScope scope = scopeStack.get(scopeStack.size() - 1);
        synchronized (lock) {
            HashSet<RecomposeScope> scopes = readers.get(state);
            if (scopes == null) {
                scopes = new HashSet<>();
                readers.put(state, scopes);
            }
            scopes.add(scope);
            // Two-way record: readers maps state to scopes for invalidation, and scope.reads maps
            // back so clearReads can undo it.
            scope.reads.add(state);
        }
    }

    void clearReads(RecomposeScope scope) {
        synchronized (lock) {
            for (Object state : scope.reads) {
                HashSet<RecomposeScope> scopes = readers.get(state);
                if (scopes != null) {
                    scopes.remove(scope);
                    if (scopes.isEmpty()) {
                        readers.remove(state);
                    }
                }
            }
            scope.reads.clear();
        }
    }

    /**
     * Invalidates the scopes that read state; true when there were any.
     */
    boolean invalidateReaders(Object state) {
        synchronized (lock) {
            HashSet<RecomposeScope> scopes = readers.get(state);
            if (scopes == null || scopes.isEmpty()) {
                return false;
            }
            // Only marks the scopes; unlike invalidate it schedules no frame.
            invalid.addAll(scopes);
            return true;
        }
    }

    void invalidate(RecomposeScope scope) {
        // Scopes whose a() is false are ignored.
        if (!scope.a()) {
            return;
        }
        synchronized (lock) {
            invalid.add(scope);
        }
        changeWriter.recomposer.scheduleFrame();
    }

    public RecomposeScope currentRecomposeScope() {
        return scopeStack.isEmpty() ? null : scopeStack.get(scopeStack.size() - 1);
    }

    // ---- groups

    void start(int key, Object dataKey, boolean isNode) {
        SlotGroup group = null;
        if (!inserting) {
            ArrayList<SlotGroup> children = parent.children;
            // Searches forward from the cursor only; a match further on is moved up to the cursor
            // with its nodes, e.g. at nodeIndex 2 with skipped siblings of 1 and 3 nodes, a 2-node
            // match moves from 6 to 2.
            for (int i = childIndex; i < children.size(); i++) {
                SlotGroup candidate = children.get(i);
                if (candidate.key == key && candidate.isNode == isNode && EqualsUtil.g(candidate.dataKey, dataKey)) {
                    group = candidate;
                    if (i != childIndex) {
                        int from = nodeIndex;
                        for (int j = childIndex; j < i; j++) {
                            from += children.get(j).nodeCount;
                        }
                        if (group.nodeCount > 0) {
                            applier.move(from, nodeIndex, group.nodeCount);
                        }
                        children.remove(i);
                        children.add(childIndex, group);
                    }
                    break;
                }
            }
        }
        if (group == null) {
            group = new SlotGroup(key, dataKey, isNode, parent);
            parent.children.add(childIndex, group);
            // Only the first new group starts insert mode; groups inside it stay inserting until
            // end reaches it.
            if (!inserting) {
                inserting = true;
                insertRoot = group;
            }
        }
        // childIndex + 1, so end resumes after this group.
        group.savedChildIndex = childIndex + 1;
        group.savedSlotIndex = slotIndex;
        group.savedNodeIndex = nodeIndex;
        group.savedHash = compoundKeyHash;
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ (dataKey != null ? dataKey.hashCode() : key);
        parent = group;
        childIndex = 0;
        slotIndex = 0;
        // A node group numbers its child nodes from 0.
        if (isNode) {
            nodeIndex = 0;
        }
    }

    /**
     * Ends the current group; isNode ends a node group, moving the applier back up.
     */
    public void end(boolean isNode) {
        SlotGroup group = parent;
        if (group.isNode != isNode) {
            throw new IllegalStateException("Group ended as " + (isNode ? "node" : "group") + " but started as the other");
        }
        // Children and slots past the cursor were not reached this run and are removed.
        removeRest(group);
        group.updateNodeCount();
        if (isNode) {
            applier.up();
            // A new node is also inserted bottom-up once its children are built; insertTopDown
            // already ran in createNode.
            if (inserting) {
                applier.insertBottomUp(group.savedNodeIndex, group.node);
            }
            nodeIndex = group.savedNodeIndex + 1;
        }
        if (group == insertRoot) {
            inserting = false;
            insertRoot = null;
        }
        compoundKeyHash = group.savedHash;
        slotIndex = group.savedSlotIndex;
        childIndex = group.savedChildIndex;
        parent = group.parent;
    }

    void removeRest(SlotGroup group) {
        ArrayList<SlotGroup> children = group.children;
        while (children.size() > childIndex) {
            SlotGroup child = children.remove(children.size() - 1);
            int start = nodeIndex;
            // Children go from the end, so the removed child's nodes start after those of every
            // kept sibling still past the cursor.
            for (int j = childIndex; j < children.size(); j++) {
                start += children.get(j).nodeCount;
            }
            if (child.nodeCount > 0) {
                applier.remove(start, child.nodeCount);
            }
            disposeGroup(child);
        }
        ArrayList<Object> slots = group.slots;
        while (slots.size() > slotIndex) {
            forget(slots.remove(slots.size() - 1));
        }
    }

    void disposeGroup(SlotGroup group) {
        for (int i = group.children.size() - 1; i >= 0; i--) {
            disposeGroup(group.children.get(i));
        }
        for (int i = group.slots.size() - 1; i >= 0; i--) {
            forget(group.slots.get(i));
        }
        RecomposeScope scope = group.scope;
        if (scope != null) {
            clearReads(scope);
            // The scope loses its group and leaves the invalid and pending sets, so it is not run
            // again.
            scope.c = null;
            synchronized (lock) {
                invalid.remove(scope);
                pending.remove(scope);
            }
        }
    }

    void forget(Object value) {
        if (value instanceof RememberObserver) {
            forgotten.add(value);
        }
    }

    public Composer startRestartGroup(int key) {
        start(key, null, false);
        SlotGroup group = parent;
        RecomposeScope scope = group.scope;
        if (scope == null) {
            scope = new RecomposeScope(this, group);
            group.scope = scope;
        } else {
            synchronized (lock) {
                // The last run's reads are kept aside while a fresh set starts; endRestartGroup
                // drops the stale ones, and skipToGroupEnd brings them back.
                scope.lastReads = scope.reads;
                scope.reads = new HashSet<>();
                // Non-short-circuit | so the scope leaves both sets; being in either forces its
                // body to run.
                if (pending.remove(scope) | invalid.remove(scope)) {
                    scope.forced = true;
                }
            }
        }
        scopeStack.add(scope);
        return this;
    }

    public RecomposeScope endRestartGroup() {
        RecomposeScope scope = scopeStack.remove(scopeStack.size() - 1);
        scope.forced = false;
        synchronized (lock) {
            // The states this run no longer read stop invalidating it.
            if (scope.lastReads != null) {
                for (Object state : scope.lastReads) {
                    HashSet<RecomposeScope> scopes = readers.get(state);
                    if (!scope.reads.contains(state) && scopes != null) {
                        scopes.remove(scope);
                        if (scopes.isEmpty()) {
                            readers.remove(state);
                        }
                    }
                }
                scope.lastReads = null;
            }
        }
        end(false);
        return scope;
    }

    public void startReplaceGroup(int key) {
        start(key, null, false);
    }

    public void endReplaceGroup() {
        end(false);
    }

    public void startReplaceableGroup(int key) {
        start(key, null, false);
    }

    public void endReplaceableGroup() {
        end(false);
    }

    public void startGroup(int key) {
        start(key, null, false);
    }

    public void endGroup() {
        end(false);
    }

    public void startMovableGroup(int key, Object dataKey) {
        start(key, dataKey, false);
    }

    public void endMovableGroup() {
        end(false);
    }

    public void startDefaults() {
        start(DEFAULTS_KEY, null, false);
    }

    public void endDefaults() {
        end(false);
    }

    /**
     * True when the default arguments must be computed again: the composition locals changed.
     */
    public boolean getDefaultsInvalid() {
        return providersInvalid;
    }

    public boolean isSkipping() {
        RecomposeScope scope = currentRecomposeScope();
        // Skipping is allowed only when reusing groups, the locals are unchanged and the current
        // scope is not forced.
        return !inserting && !providersInvalid && (scope == null || !scope.forced);
    }

    /**
     * Whether a restartable function runs its body: when a parameter changed, or nothing lets
     * it skip. flags bit 0 forces the run and is already part of changed in the callers.
     */
    public boolean shouldExecute(int flags, boolean changed) {
        return changed || (flags & 1) != 0 || !isSkipping();
    }

    /**
     * Skips the rest of the current group, keeping its slots, children and nodes.
     */
    public void skipToGroupEnd() {
        SlotGroup group = parent;
        RecomposeScope scope = group.scope;
        if (scope != null && scope == currentRecomposeScope() && scope.lastReads != null) {
            // A skipped restartable function still depends on what its last run read.
            synchronized (lock) {
                scope.reads.addAll(scope.lastReads);
            }
        }
        // nodeIndex moves past the skipped children's nodes so later siblings get the right
        // positions, and child and slot cursors move to the end so removeRest drops nothing.
        for (int i = childIndex; i < group.children.size(); i++) {
            nodeIndex += group.children.get(i).nodeCount;
        }
        childIndex = group.children.size();
        slotIndex = group.slots.size();
    }

    // ---- nodes

    public void startNode() {
        start(NODE_KEY, null, true);
    }

    public void startReusableNode() {
        start(NODE_KEY, null, true);
    }

    /**
     * Creates the node of the node group just started and moves the applier into it.
     */
    public void createNode(ValueProvider factory) {
        SlotGroup group = parent;
        Object node = factory.getValue();
        group.node = node;
        // Inserted top-down at the position start saved, before its own children are built.
        applier.insertTopDown(group.savedNodeIndex, node);
        applier.down(node);
    }

    /**
     * Moves the applier into the node of the node group just started again.
     */
    public void useNode() {
        applier.down(parent.node);
    }

    public void endNode() {
        end(true);
    }

    /**
     * Applies block to the current node with value.
     */
    public void apply(Object value, ComposableLambda block) {
        block.invoke(applier.getCurrent(), value);
    }

    // ---- slots

    public Object rememberedValue() {
        // Nothing is stored while inserting, so the marker is returned and updateRememberedValue
        // adds the slot.
        if (inserting) {
            return SharedHolder.defaultStyle;
        }
        ArrayList<Object> slots = parent.slots;
        if (slotIndex < slots.size()) {
            return slots.get(slotIndex++);
        }
        // A reused group with fewer slots gets a marker appended, which the next
        // updateRememberedValue replaces.
        slots.add(SharedHolder.defaultStyle);
        slotIndex++;
        return SharedHolder.defaultStyle;
    }

    /**
     * Stores value in the slot just read by rememberedValue, or in a new slot when inserting;
     * a remember observer it replaces is forgotten.
     */
    public void updateRememberedValue(Object value) {
        ArrayList<Object> slots = parent.slots;
        if (inserting) {
            slots.add(slotIndex++, value);
        } else {
            Object previous = slots.set(slotIndex - 1, value);
            // The same instance is neither forgotten nor remembered again.
            if (previous == value) {
                return;
            }
            forget(previous);
        }
        if (value instanceof RememberObserver) {
            remembered.add(value);
        }
    }

    public boolean changed(Object value) {
        // Compares with EqualsUtil.g; changedInstance compares by identity.
        if (!EqualsUtil.g(rememberedValue(), value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changedInstance(Object value) {
        if (rememberedValue() != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(int value) {
        // Primitives are boxed and compared as objects, so 1 stored as int and 1L do not match.
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(float value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInt(int value) {
        return changed((Object) value);
    }

    public boolean changedLong(long value) {
        return changed((Object) value);
    }

    public boolean changedFloat(float value) {
        return changed((Object) value);
    }

    public boolean changedBoolean(boolean value) {
        return changed((Object) value);
    }

    /**
     * Runs effect after the changes of this composition are applied.
     */
    public void recordSideEffect(ValueProvider effect) {
        sideEffects.add(effect);
    }

    /** A trace line for each group open at the cursor, innermost first. */
    public ArrayList contextPath() {
        ArrayList path = new ArrayList();
        for (SlotGroup group = parent; group != null && group != root; group = group.parent) {
            path.add("group " + group.key);
        }
        return path;
    }

    // ---- composition locals

    public CompositionLocalMap currentLocalMap() {
        // The nearest providers group among the open groups wins; with none, the composition's
        // parentLocals.
        for (SlotGroup group = parent; group != null; group = group.parent) {
            if (group.locals != null) {
                return group.locals;
            }
        }
        return parentLocals;
    }

    public Object consume(CompositionLocal local) {
        return currentLocalMap().get(local);
    }

    /**
     * Starts a group in which values are provided; when they differ from the last run, the
     * functions inside run without skipping.
     */
    public void startProviders(ProvidedValue[] values) {
        // Read before start, so the new group's map from the last run is not picked up.
        CompositionLocalMap outer = currentLocalMap();
        start(PROVIDER_KEY, null, false);
        SlotGroup group = parent;
        CompositionLocalMap map = outer.plus(values);
        boolean changed = changed(map);
        // When unchanged, the map stored last run is kept, so the same instance is reused.
        group.locals = changed ? map : (CompositionLocalMap) group.slots.get(slotIndex - 1);
        group.savedProvidersInvalid = providersInvalid;
        if (pendingUpdates != null) {
            pendingUpdates.put(group, group.locals);
        }
        // While inserting nothing skips anyway, so the flag is left as it was.
        if (changed && !inserting) {
            providersInvalid = true;
        }
    }

    public void startProvider(ProvidedValue value) {
        startProviders(new ProvidedValue[] {value});
    }

    public void endProviders() {
        // Restores the flag saved at start, so the change holds only inside the providers group.
        providersInvalid = parent.savedProvidersInvalid;
        end(false);
    }

    public void endProvider() {
        endProviders();
    }
}
