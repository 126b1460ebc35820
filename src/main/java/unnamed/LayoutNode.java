/*
 * A node of a UI tree. It holds ordered children in an ObjectVector with a parent link. The
 * composition sets its measure policy, density, direction and modifier, and each change marks this
 * node and its ancestors for remeasure through the host view. setModifier turns the modifier into
 * a doubly linked chain of FocusNodes, reusing old nodes where the element classes line up, and
 * into a stack of Coordinators with one per layout-capable node. Measuring and intrinsic queries
 * start at the outermost Coordinator. Placing records the position and tells placement listeners.
 * Pointer and key input walk the chain and subtree to collect handlers, then call them in a fixed
 * order. Drawing recurses through placed children on a translated canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A node of the UI tree: it measures its children with its measure policy, after the layout
 * modifiers of its modifier chain, places them, and draws them after the draw modifiers. Its
 * position (x, y) is in its parent's coordinates; inside it, its outer coordinator sits at 0, 0.
 */
public final class LayoutNode extends MeasureResult implements LayoutMeasurable {
    public static final NodeFactory nodeFactory = new NodeFactory();

    /**
     * Starts with 16 slots; only the first size entries are children, and removeSlot nulls the
     * slot it frees.
     */
    public final ObjectVector children = new ObjectVector(new Object[16]);
    public LayoutNode parent;
    /**
     * Recomputed on attach as the parent's depth plus one, so the value given to the constructor
     * lasts only until then.
     */
    public int depth;
    public final boolean isVirtual;
    public ComposerState measurePolicy;
    public ComposeModifier modifier = ModifierRoot.INSTANCE;
    public Density density = new DensityImpl(1.0F, 1.0F);
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    /** The composition locals where the node was emitted, which its modifier nodes read. */
    public CompositionLocalMap compositionLocalMap = CompositionLocalMap.EMPTY;
    /** The first and last nodes of the modifier chain, null when it is empty. */
    public FocusNode head;
    public FocusNode tail;
    /**
     * Has no measure policy of its own; each layout modifier node adds a coordinator outside it.
     */
    public final Coordinator innerCoordinator = new Coordinator(this, null);
    /**
     * Equals the inner coordinator while the chain has no MeasurePolicy2 node, so measuring then
     * goes straight to the inner one.
     */
    public Coordinator outerCoordinator = innerCoordinator;
    public final LayoutDelegate layoutDelegate = new LayoutDelegate(this);
    /** The values this node provides under PropertyKeys to the layouts inside it, null until the first is set. */
    public KeyedFloatMap overrides;
    /**
     * Built around this node, so intrinsic queries read this node's current policy and children.
     */
    private final NodeRegistry intrinsics = new NodeRegistry(this);
    /**
     * The modifier elements from the last setModifier, in chain order and aligned by index with
     * the nodes from head to tail; the next setModifier diffs against them.
     */
    private final ArrayList elements = new ArrayList();
    /** The view that hosts the tree, set on the root. */
    public View ownerView;
    /** The Android view this node shows, added to the host view while the node is attached; null for most nodes. */
    public ViewHolder interopView;
    public boolean attached;
    public boolean deactivated;
    /**
     * Set by placeAt and cleared by detach; hit testing and drawing skip nodes that are not
     * placed.
     */
    public boolean placed;
    /**
     * Starts true, so a new node counts as needing measurement until its first measure.
     */
    public boolean measurePending = true;
    public int x;
    public int y;
    /** The z-index among its siblings, which the z-order comparators rank by; 0 unless set. */
    public int zOrder;
    /** Whether the node is queued for its positioned callbacks, and how many updates wait on it. */
    public boolean needsUpdate;
    public int pendingUpdateCount;
    /** Set when a semantics node of the chain changed, so that the semantics are read again. */
    public boolean v;
    /** Whether the parent data of this node must be read again, in each measure pass. */
    public final xw0 K = new xw0();
    /** The owner services (an e6) of the tree this root heads, made when first asked for; null on other nodes. */
    public Object owner;

    public LayoutNode() {
        this(0, false);
    }

    public LayoutNode(int depth, boolean isVirtual) {
        this.depth = depth;
        this.isVirtual = isVirtual;
    }

    public ObjectVector getChildren() {
        return children;
    }

    public LayoutNode getParent() {
        return parent;
    }

    public boolean isAttached() {
        return attached;
    }

    public boolean isPlaced() {
        return placed;
    }

    /** The node's position among its parent's children, which is its place and draw order; 0 for the root. */
    public int getDepthKey() {
        // The root has no siblings, so it always answers 0.
        if (parent == null) {
            return 0;
        }
        // A linear scan, so its cost grows with the number of siblings.
        for (int i = 0; i < parent.children.size; i++) {
            if (parent.children.content[i] == this) {
                return i;
            }
        }
        // Reached only when the parent's list does not contain this node; it then answers the
        // child count.
        return parent.children.size;
    }

    /** What answers intrinsic size queries for this node: its measure policy over its children. */
    public NodeRegistry intrinsicsPolicy() {
        return intrinsics;
    }

    public ComposerState requireMeasurePolicy() {
        // Fails loudly rather than measuring with no policy.
        if (measurePolicy == null) {
            throw new IllegalStateException("LayoutNode has no measure policy");
        }
        return measurePolicy;
    }

    // ---- tree

    public void insertAt(int index, LayoutNode child) {
        // A child must be removed from its old parent first; this keeps each node in at most one
        // children list.
        if (child.parent != null) {
            throw new IllegalStateException("Cannot insert " + child + " because it already has a parent");
        }
        // Wraps the child in a one-slot vector with size set to 1, so the bulk insert can carry
        // it.
        ObjectVector single = new ObjectVector(new Object[] {child});
        single.size = 1;
        children.addAllAt(index, single);
        child.parent = this;
        // Adds the child's waiting count to this node and every ancestor; for example, this node
        // at 3 with a child at 2 becomes 5, and each ancestor rises by 2.
        if (child.pendingUpdateCount != 0) {
            setPendingUpdateCount(pendingUpdateCount + child.pendingUpdateCount);
        }
        // Attaches the child only when this node is attached; a child inserted into a detached
        // parent stays detached until that parent attaches.
        if (attached) {
            child.attach();
        }
        // Runs after every insert, even while detached; requestRemeasure asks a view only where an
        // owner view is set.
        requestRemeasure();
    }

    public void removeAt(int index, int count) {
        // Works from the last index down, so the slots still to be removed keep their indices;
        // index + count must not exceed size.
        for (int i = index + count - 1; i >= index; i--) {
            LayoutNode child = (LayoutNode) children.content[i];
            // Detaches before the parent link is cleared, while the child can still reach the
            // tree.
            if (child.attached) {
                child.detach();
            }
            child.parent = null;
            // Takes the child's waiting count back off this node and all ancestors, mirroring
            // insertAt.
            if (child.pendingUpdateCount != 0) {
                setPendingUpdateCount(pendingUpdateCount - child.pendingUpdateCount);
            }
            removeSlot(i);
        }
        requestRemeasure();
    }

    public void removeAll() {
        removeAt(0, children.size);
    }

    /** Moves count children from from to to, to counted before the move as the Applier does. */
    public void move(int from, int to, int count) {
        // Moving onto the same index changes nothing, so it returns before requesting a remeasure.
        if (from == to) {
            return;
        }
        for (int i = 0; i < count; i++) {
            // When moving down the list, each next source and target advance together; when moving
            // up, every remove takes the child at from. For example, with A B C D E, move(3, 1, 1)
            // gives A D B C E, and move(1, 4, 1) removes B and inserts it at 3, giving A C D B E.
            int source = from > to ? from + i : from;
            int target = from > to ? to + i : to + count - 2;
            Object child = children.content[source];
            removeSlot(source);
            ObjectVector single = new ObjectVector(new Object[] {child});
            single.size = 1;
            children.addAllAt(target, single);
        }
        requestRemeasure();
    }

    private void removeSlot(int index) {
        Object[] content = children.content;
        // Shifts the later children one slot left, then nulls the last used slot so it keeps no
        // reference to a removed child.
        System.arraycopy(content, index + 1, content, index, children.size - index - 1);
        children.size--;
        content[children.size] = null;
    }

    /** Attaches this subtree and its modifier nodes; the root is attached by its host. */
    public void attach() {
        // The depth comes from the already attached parent, so a recursive attach sets depths
        // top-down; the modifier nodes attach before the children, and the hosted view attaches
        // last.
        attached = true;
        depth = parent == null ? 0 : parent.depth + 1;
        for (FocusNode node = head; node != null; node = node.child) {
            attachNode(node);
        }
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.content[i]).attach();
        }
        if (interopView != null) {
            interopView.attachToOwner();
        }
    }

    public void detach() {
        // Runs in the reverse order of attach: hosted view, then children, then modifier nodes,
        // then flags.
        if (interopView != null) {
            interopView.detachFromOwner();
        }
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.content[i]).detach();
        }
        for (FocusNode node = head; node != null; node = node.child) {
            detachNode(node);
        }
        attached = false;
        // Clearing placed keeps a detached subtree out of hit tests and drawing until it is placed
        // again.
        placed = false;
    }

    private void attachNode(FocusNode node) {
        // Skips nodes that are already attached, so kept chain nodes are not attached twice. The
        // layout node is set before onAttach so the callback can reach it.
        if (!node.attached) {
            node.layoutNode = this;
            node.attached = true;
            node.onAttach();
        }
    }

    private void detachNode(FocusNode node) {
        if (node.attached) {
            node.onDetach();
            // The node's coroutine scope is cancelled after onDetach, so onDetach still runs with
            // the scope alive.
            node.cancelCoroutineScope();
            node.attached = false;
        }
    }

    // ---- properties set by the composition

    public void setMeasurePolicy(ComposerState policy) {
        // Compares by reference, so only a different policy object triggers a remeasure.
        if (measurePolicy != policy) {
            measurePolicy = policy;
            requestRemeasure();
        }
    }

    public void setDensity(Density density) {
        // Compares with equals, so an equal density object leaves the node untouched.
        if (!this.density.equals(density)) {
            this.density = density;
            requestRemeasure();
        }
    }

    public float getDensity() {
        return density.getDensity();
    }

    public float getFontScale() {
        return density.getFontScale();
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection;
            requestRemeasure();
        }
    }

    /** The hash of the composition keys leading to this node, stable across recompositions. */
    public int compositeKeyHash;

    public void setCompositionLocalMap(CompositionLocalMap map) {
        this.compositionLocalMap = map;
    }

    public void setCompositeKeyHash(int hash) {
        this.compositeKeyHash = hash;
    }

    /**
     * Rebuilds the modifier chain: the nodes of the longest run of old elements whose classes the
     * new chain repeats in order are kept, each updated when its element changed, so an element
     * put in or taken out leaves the nodes around it (and a gesture running in one) as they are;
     * other nodes are made anew, and those left over are detached.
     */
    public void setModifier(ComposeModifier modifier) {
        this.modifier = modifier;
        // ElementCollector keeps only BaseStateHolder elements, in modifier order; other parts of
        // the modifier make no nodes.
        ArrayList newElements = (ArrayList) modifier.applyTo(new ElementCollector(), new ArrayList());
        ArrayList oldNodes = new ArrayList();
        for (FocusNode node = head; node != null; node = node.child) {
            oldNodes.add(node);
        }
        int oldCount = elements.size();
        int newCount = newElements.size();
        // common[i][j] is the length of the longest run of matching classes between old elements
        // from i and new elements from j; the extra row and column are zeros for the ends.
        int[][] common = new int[oldCount + 1][newCount + 1];
        for (int i = oldCount - 1; i >= 0; i--) {
            for (int j = newCount - 1; j >= 0; j--) {
                // For example, old classes [A, B, C] and new [A, C] give common[0][0] = 2, so the
                // nodes of A and C are kept and B's node is detached.
                common[i][j] = elements.get(i).getClass() == newElements.get(j).getClass() ? common[i + 1][j + 1] + 1
                        : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        int[] kept = new int[newCount];
        Arrays.fill(kept, -1);
        // Pairs each class match; otherwise it steps past whichever element keeps the longer
        // remaining match, and on a tie it skips the old element.
        for (int i = 0, j = 0; i < oldCount && j < newCount;) {
            if (elements.get(i).getClass() == newElements.get(j).getClass()) {
                kept[j++] = i++;
            } else if (common[i + 1][j] >= common[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        ArrayList nodes = new ArrayList();
        for (int i = 0; i < newCount; i++) {
            BaseStateHolder element = (BaseStateHolder) newElements.get(i);
            FocusNode node;
            if (kept[i] >= 0) {
                // Taking the node out of oldNodes marks it as reused, so the cleanup loop below
                // leaves it alone.
                node = (FocusNode) oldNodes.set(kept[i], null);
                // An equal element leaves its kept node untouched; an unequal one is written onto
                // that node through attach.
                if (!elements.get(kept[i]).equals(element)) {
                    element.attach(node);
                }
            } else {
                node = element.getNode();
            }
            nodes.add(node);
        }
        // Every old node left over is detached and unlinked from both neighbours.
        for (int i = 0; i < oldNodes.size(); i++) {
            FocusNode node = (FocusNode) oldNodes.get(i);
            if (node != null) {
                detachNode(node);
                node.parent = null;
                node.child = null;
            }
        }
        // Replaced only now, because the diff above reads the old elements.
        elements.clear();
        elements.addAll(newElements);

        head = nodes.isEmpty() ? null : (FocusNode) nodes.get(0);
        tail = nodes.isEmpty() ? null : (FocusNode) nodes.get(nodes.size() - 1);
        // Coordinators are built from the inside out by walking the nodes from last to first. For
        // example, layout node L1, draw node D, layout node L2: L2 gets coordinator C1 around the
        // inner one, D joins C1's draw list, and L1 gets C2 around C1, so C2 becomes the outer
        // coordinator.
        Coordinator current = innerCoordinator;
        // Only the inner coordinator is reused, so its old draw list must be emptied; the outer
        // ones are new.
        current.drawNodes.clear();
        int aggregate = 0;
        for (int i = nodes.size() - 1; i >= 0; i--) {
            FocusNode node = (FocusNode) nodes.get(i);
            node.parent = i > 0 ? (FocusNode) nodes.get(i - 1) : null;
            node.child = i < nodes.size() - 1 ? (FocusNode) nodes.get(i + 1) : null;
            // Each node stores the OR of its own kinds and those of every node after it, so head
            // holds the kinds of the whole chain, which hasMask reads.
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
            if (node instanceof MeasurePolicy2) {
                Coordinator outer = new Coordinator(this, (MeasurePolicy2) node);
                outer.wrapped = current;
                current.wrappedBy = outer;
                current = outer;
            }
            if (node instanceof DrawNode) {
                // Draw nodes are inserted at the front because the walk runs backwards, so each
                // list ends up in chain order.
                current.drawNodes.add(0, node);
            }
            node.coordinator = current;
        }
        // The outermost coordinator has no wrapper, which also clears any link left from a
        // previous chain.
        current.wrappedBy = null;
        outerCoordinator = current;
        // Only newly made nodes need attaching; attachNode skips kept nodes that are already
        // attached.
        if (attached) {
            for (int i = 0; i < nodes.size(); i++) {
                attachNode((FocusNode) nodes.get(i));
            }
        }
        requestRemeasure();
    }

    /** Whether some node of the modifier chain has a kind of mask. */
    public boolean hasMask(int mask) {
        // An empty chain has no kinds, and otherwise head's aggregate answers for the whole chain.
        return head != null && (head.aggregateChildKindSet & mask) != 0;
    }

    /** The semantics the modifier nodes set, or null when none sets any. */
    public SemanticsConfig getConfig() {
        // Returns null instead of an empty config when no node carries the semantics kind.
        if (!hasMask(FocusNode.SEMANTICS)) {
            return null;
        }
        SemanticsConfig config = new SemanticsConfig();
        // Semantics nodes are applied in chain order, head first, all into one config.
        for (FocusNode node = head; node != null; node = node.child) {
            if (node instanceof SemanticsModifier) {
                ((SemanticsModifier) node).applySemantics(config);
            }
        }
        return config;
    }

    // ---- measuring and placing

    /** Marks this node and its ancestors to be measured again, and asks the host view for it. */
    public void requestRemeasure() {
        LayoutNode node = this;
        // Walks to the root, marking each node and asking every ancestor that has a view for
        // layout and a redraw.
        while (node != null) {
            node.measurePending = true;
            if (node.ownerView != null) {
                node.ownerView.requestLayout();
                node.ownerView.invalidate();
            }
            node = node.parent;
        }
    }

    /**
     * Sets how many nodes of this subtree wait for positioned callbacks; each ancestor's count
     * changes by as much, so a subtree with none can be skipped.
     */
    public void setPendingUpdateCount(int count) {
        // Adds the difference to this node and each ancestor; for example, raising this node from
        // 0 to 1 adds 1 to every ancestor.
        int delta = count - pendingUpdateCount;
        for (LayoutNode node = this; node != null; node = node.parent) {
            node.pendingUpdateCount += delta;
        }
    }

    /** Measures and places this node again, after a layout-aware node of its chain changed. */
    public void F() {
        requestRemeasure();
    }

    /**
     * Asks the host view to place the tree again. Unless forceRequest, nothing is asked while a
     * measure is pending, as the pass it waits for places the tree as well.
     */
    public void V(boolean forceRequest) {
        // A pending measure already brings a layout pass, so only forceRequest asks again.
        if (!forceRequest && measurePending) {
            return;
        }
        LayoutNode root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        if (root.ownerView != null) {
            root.ownerView.requestLayout();
        }
    }

    /** Asks the host view to draw again. */
    public void invalidateDraw() {
        LayoutNode root = this;
        while (root.parent != null) {
            root = root.parent;
        }
        if (root.ownerView != null) {
            root.ownerView.invalidate();
        }
    }

    /** The children to measure, in order, each measuring through its own modifier chain. */
    public List getChildMeasurables() {
        // A new list holding only the live children, in order, so the caller's list is apart from
        // the backing array.
        ArrayList list = new ArrayList(children.size);
        for (int i = 0; i < children.size; i++) {
            list.add(children.content[i]);
        }
        return list;
    }

    /** Measures this node through its modifier chain under constraints. */
    @Override
    public MeasureResult toDpSize(long constraints) {
        // The node takes the size of its outermost coordinator, which includes every layout
        // modifier; measurePending is cleared only here.
        outerCoordinator.toDpSize(constraints);
        width = outerCoordinator.width;
        height = outerCoordinator.height;
        measurePending = false;
        return this;
    }

    @Override
    public void placeAt(int x, int y) {
        // The position is in parent coordinates; the outer coordinator then sits at 0, 0, and each
        // listener is called head first with the coordinator it lies under.
        this.x = x;
        this.y = y;
        placed = true;
        outerCoordinator.placeAt(0, 0);
        for (FocusNode node = head; node != null; node = node.child) {
            if (node instanceof ListenerNode) {
                ((ListenerNode) node).onPlaced(node.coordinator);
            }
        }
    }

    /** The parent data of the modifier nodes, each adding to that of the nodes after it. */
    @Override
    public Object getParentData() {
        Object data = null;
        // Walks from tail to head, passing each CopyableState the data built so far; for example,
        // with chain [P1, P2], P2 receives null and P1 receives P2's result, which is returned.
        for (FocusNode node = tail; node != null; node = node.parent) {
            if (node instanceof CopyableState) {
                data = ((CopyableState) node).createState(data);
            }
        }
        return data;
    }

    @Override
    public int dpToPx(int height) {
        // These intrinsic queries go through the outer coordinator, so the layout modifiers take
        // part.
        return outerCoordinator.dpToPx(height);
    }

    @Override
    public int spToPx(int width) {
        return outerCoordinator.spToPx(width);
    }

    @Override
    public int pxToDp(int height) {
        return outerCoordinator.pxToDp(height);
    }

    @Override
    public int pxToSp(int width) {
        return outerCoordinator.pxToSp(width);
    }

    // ---- input

    /**
     * Adds to hits the pointer handlers of the nodes under position (packed float x high, y low,
     * in this node's coordinates), outermost first. Of overlapping children only the topmost
     * (last placed) one that is hit takes part.
     */
    public void hitTest(long position, ArrayList hits) {
        float px = DrawScope.unpackX(position);
        float py = DrawScope.unpackY(position);
        // The bounds are half-open, so a point exactly at width or height misses; an unplaced node
        // or a missed point skips the whole subtree.
        if (!placed || px < 0.0F || py < 0.0F || px >= width || py >= height) {
            return;
        }
        // This node's handlers are added before its children's, so the list runs from outer to
        // inner.
        for (FocusNode node = head; node != null; node = node.child) {
            if (node instanceof Playable) {
                hits.add(node);
            }
        }
        // Children are tried from last to first. The walk stops at the first child that added
        // hits, or whose bounds hold the point even without handlers, so the topmost child blocks
        // the children beneath it.
        for (int i = children.size - 1; i >= 0; i--) {
            LayoutNode child = (LayoutNode) children.content[i];
            int before = hits.size();
            child.hitTest(DrawScope.pack(px - child.x, py - child.y), hits);
            if (hits.size() > before || (child.placed && px >= child.x && py >= child.y
                    && px < child.x + child.width && py < child.y + child.height)) {
                break;
            }
        }
    }

    /**
     * hitTest into result; a hit test of the pointer-input processor, which finds the same
     * handlers for touch and other pointers, in a layer or not.
     */
    public void hitTest(long position, Accumulator result, boolean isTouch, boolean isInLayer) {
        // Both flags are ignored, so every caller gets the same handlers.
        hitTest(position, result.values);
    }

    /**
     * Sends a pointer event at position to the handlers under it in three passes: Initial from
     * the outermost handler in, Main from the innermost out, Final from the outermost in.
     * Returns whether any handler was hit.
     */
    public boolean dispatchPointerEvent(Frame frame, long position) {
        ArrayList hits = new ArrayList();
        hitTest(position, hits);
        dispatchToHandlers(frame, hits);
        return !hits.isEmpty();
    }

    /** Sends frame to the pointer handlers hits, found by hitTest, in the three passes. */
    public static void dispatchToHandlers(Frame frame, List hits) {
        for (int i = 0; i < hits.size(); i++) {
            // Initial runs outer to inner, Main inner to outer, and Final outer to inner again,
            // each over the full list.
            sendPointer((FocusNode) hits.get(i), frame, Buffer2.Initial);
        }
        for (int i = hits.size() - 1; i >= 0; i--) {
            sendPointer((FocusNode) hits.get(i), frame, Buffer2.Main);
        }
        for (int i = 0; i < hits.size(); i++) {
            sendPointer((FocusNode) hits.get(i), frame, Buffer2.Final);
        }
    }

    /**
     * Sends frame to node with each position moved into the coordinates of node's layer, which
     * the handlers test against size; what the handler consumes is marked on frame's changes.
     */
    private static void sendPointer(FocusNode node, Frame frame, Buffer2 pass) {
        // Falls back to the node's layout node's outer coordinator; with neither, the handler gets
        // the frame unchanged and a size of 0.
        Coordinator layer = node.coordinator != null ? node.coordinator : node.layoutNode != null ? node.layoutNode.outerCoordinator : null;
        if (layer == null) {
            ((Playable) node).onBuffer(frame, pass, 0L);
            return;
        }
        // The layer's origin in root coordinates is subtracted from each position; for example, a
        // layer at (40, 10) turns a pointer at (50, 30) into (10, 20).
        long origin = layer.localToRoot(0L);
        float dx = DrawScope.unpackX(origin);
        float dy = DrawScope.unpackY(origin);
        ArrayList local = new ArrayList(frame.changes.size());
        for (int i = 0; i < frame.changes.size(); i++) {
            PointerChange c = (PointerChange) frame.changes.get(i);
            // Copies are made so the frame's own changes stay in the shared coordinates for the
            // next handler.
            local.add(new PointerChange(c.id, c.uptimeMillis, DrawScope.pack(DrawScope.unpackX(c.position) - dx, DrawScope.unpackY(c.position) - dy), c.pressed,
                    c.pressure, c.previousUptimeMillis, DrawScope.pack(DrawScope.unpackX(c.previousPosition) - dx, DrawScope.unpackY(c.previousPosition) - dy),
                    c.previousPressed, c.consumed, c.type, c.scrollDelta, c.weight, c.originalEventPosition));
        }
        ((Playable) node).onBuffer(new Frame(local, frame.motionEvent), pass, layer.getSize());
        // Consumption is copied back by index and only ever set, so a later handler cannot undo an
        // earlier consume.
        for (int i = 0; i < local.size(); i++) {
            if (((PointerChange) local.get(i)).consumed) {
                ((PointerChange) frame.changes.get(i)).consumed = true;
            }
        }
    }

    /** Adds the key handlers of this subtree to handlers, parents before children. */
    public void collectKeyHandlers(ArrayList handlers) {
        // Chain nodes come in head-to-tail order, then each child's subtree in child order.
        for (FocusNode node = head; node != null; node = node.child) {
            if (node instanceof KeyEventHandler) {
                handlers.add(node);
            }
        }
        for (int i = 0; i < children.size; i++) {
            ((LayoutNode) children.content[i]).collectKeyHandlers(handlers);
        }
    }

    /**
     * Offers event to the key handlers of this subtree: as a preview from the outermost on, then
     * as a key event from the innermost back out, until one consumes it.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        ArrayList handlers = new ArrayList();
        collectKeyHandlers(handlers);
        // Any handler returning true stops the dispatch, so later handlers and the whole second
        // pass are skipped.
        for (int i = 0; i < handlers.size(); i++) {
            if (((KeyEventHandler) handlers.get(i)).onPreviewKeyEvent(event)) {
                return true;
            }
        }
        for (int i = handlers.size() - 1; i >= 0; i--) {
            if (((KeyEventHandler) handlers.get(i)).onKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    // ---- drawing

    /** Draws this node; canvas has its origin at this node's top-left corner. */
    public void draw(Canvas canvas) {
        // An unplaced node draws nothing, and neither does its subtree.
        if (placed) {
            outerCoordinator.draw(canvas);
        }
    }

    /** Draws the placed children, each at its position. */
    public void drawChildren(Canvas canvas) {
        for (int i = 0; i < children.size; i++) {
            LayoutNode child = (LayoutNode) children.content[i];
            if (child.placed) {
                // Save and restore around the translation keep each child's offset and canvas
                // changes from reaching the next sibling.
                int count = canvas.save();
                canvas.translate(child.x, child.y);
                child.draw(canvas);
                canvas.restoreToCount(count);
            }
        }
    }

    @Override
    public String toString() {
        return "LayoutNode@" + Integer.toHexString(System.identityHashCode(this)) + " children: " + children.size
                + " measurePolicy: " + measurePolicy;
    }

    /** Collects the elements of a modifier that make nodes into an ArrayList. */
    static final class ElementCollector implements ComposableLambda {
        @Override
        public Object invoke(Object list, Object element) {
            // Non-node elements are dropped, and the same list is returned so the fold keeps
            // adding to it.
            if (element instanceof BaseStateHolder) {
                ((ArrayList) list).add(element);
            }
            return list;
        }
    }
}
