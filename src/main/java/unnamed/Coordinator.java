/*
 * Measures, places, draws and hit-tests one layer of a layout node, and maps its positions to root
 * coordinates. toDpSize must run before placeAt, since placing forwards to the measure result it
 * stores. Intrinsic queries go to the layout modifier with wrapped, or to the measure policy with
 * the children. Drawing runs the optional layer block, then the draw nodes, then the wrapped layer
 * or the node's children. A static execute delivers a queued record once after a delay, as a
 * suspend state machine.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * One measuring layer of a layout node: a layout modifier node, or (the innermost, with no
 * layoutModifier) the node's own measure policy over its children. Coordinators are chained from
 * the outermost (the node's outerCoordinator) through wrapped to the innermost. Each keeps the
 * draw nodes that come before its layout modifier in the chain and draws them in its own bounds.
 * x and y are its position in the coordinates of its layout node.
 */
public final class Coordinator extends MeasureResult implements LayoutMeasurable, Measurer, PositionedLayout {
    public final LayoutNode node;
    public final MeasurePolicy2 layoutModifier;
    public Coordinator wrapped;
    public Coordinator wrappedBy;
    public final ArrayList drawNodes = new ArrayList();
    /**
     * Set by toDpSize and cleared by k1. placeAt calls through it, so placing a layer that is
     * unmeasured or released fails.
     */
    public MeasureResult result;
    /** This layer as measured and placed in the lookahead pass, null outside a lookahead scope. */
    public LookaheadNodeWrapper lookaheadNode;
    public int x;
    public int y;
    /** The properties a layer block writes into when its shape and clip are checked. */
    public static final LayerProperties layerProperties = new LayerProperties();
    /** The shape, clip and outline bounds (also rounded out) of the last layer check. */
    public Shape lastShape;
    public boolean lastClip;
    public Bounds lastBounds;
    public Bounds lastRoundedBounds;
    /** Whether the layer was checked once, so that later changes invalidate it. */
    public boolean attached;

    public Coordinator(LayoutNode node, MeasurePolicy2 layoutModifier) {
        this.node = node;
        this.layoutModifier = layoutModifier;
    }

    @Override
    public float getDensity() {
        return node.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return node.density.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return node.layoutDirection;
    }

    @Override
    public Object getParentData() {
        return node.getParentData();
    }

    /** Measures this layer (and through it the layers inside) under constraints. */
    @Override
    public MeasureResult toDpSize(long constraints) {
        MeasureResult measured;
        if (layoutModifier != null) {
            // A layout modifier measures wrapped itself, so the whole chain inward is measured
            // from here.
            measured = layoutModifier.measure(this, wrapped, constraints);
        } else {
            measured = node.requireMeasurePolicy().measure(this, node.getChildMeasurables(), constraints);
        }
        result = measured;
        // The reported size is the measured size passed through the constraints helpers, so it can
        // differ from result's own width and height.
        width = Constraints.constrainWidth(constraints, measured.getWidth());
        height = Constraints.constrainHeight(constraints, measured.getHeight());
        // Returning this rather than measured makes callers read the constrained size and place
        // through this layer.
        return this;
    }

    @Override
    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
        result.placeAt(x, y);
    }

    @Override
    public int dpToPx(int height) {
        // Returns the min intrinsic width for the given height: from the layout modifier with
        // wrapped when there is one, otherwise from the measure policy over the children. spToPx,
        // pxToDp and pxToSp give the min height, max width and max height the same way.
        if (layoutModifier != null) {
            return layoutModifier.minIntrinsicWidth(this, wrapped, height);
        }
        return node.requireMeasurePolicy().minIntrinsicWidth(this, node.getChildMeasurables(), height);
    }

    @Override
    public int spToPx(int width) {
        if (layoutModifier != null) {
            return layoutModifier.minIntrinsicHeight(this, wrapped, width);
        }
        return node.requireMeasurePolicy().minIntrinsicHeight(this, node.getChildMeasurables(), width);
    }

    @Override
    public int pxToDp(int height) {
        if (layoutModifier != null) {
            return layoutModifier.maxIntrinsicWidth(this, wrapped, height);
        }
        return node.requireMeasurePolicy().maxIntrinsicWidth(this, node.getChildMeasurables(), height);
    }

    @Override
    public int pxToSp(int width) {
        if (layoutModifier != null) {
            return layoutModifier.maxIntrinsicHeight(this, wrapped, width);
        }
        return node.requireMeasurePolicy().maxIntrinsicHeight(this, node.getChildMeasurables(), width);
    }

    /**
     * Releases this layer once its layout modifier node has left the chain: it lets go of its
     * layer block, its draw nodes and its measure result.
     */
    public void k1() {
        // With the layer block cleared, draw skips the layer step. With result cleared, the layer
        // must be measured again before placeAt.
        layerBlock = null;
        drawNodes.clear();
        result = null;
    }

    /** Draws this layer; canvas is in the coordinates of the layout node. */
    public void draw(Canvas canvas) {
        if (layerBlock == null) {
            // Without a layer block no layer save is made, and drawing starts at draw node 0.
            drawLayer(canvas, 0);
            return;
        }
        // A fresh properties object is filled on every draw, so nothing the block set in an
        // earlier draw carries over.
        LayerProperties layer = new LayerProperties();
        layer.x = this;
        layer.size = DrawScope.pack(width, height);
        layer.layoutDirection = getLayoutDirection();
        layerBlock.invoke(layer);
        // apply returns a canvas save count; restoring to it after drawing undoes whatever the
        // layer applied.
        int count = layer.apply(canvas, x, y, width, height);
        drawLayer(canvas, 0);
        canvas.restoreToCount(count);
    }

    /** Draws the draw nodes from index on, then what this layer wraps. */
    public void drawLayer(Canvas canvas, int index) {
        if (index < drawNodes.size()) {
            // The save and translate put the draw node's origin at this layer's top-left, and the
            // restore keeps that shift out of later drawing.
            int count = canvas.save();
            canvas.translate(x, y);
            ((DrawNode) drawNodes.get(index)).draw(new DrawScope(canvas, this, index));
            canvas.restoreToCount(count);
        } else if (wrapped != null) {
            wrapped.draw(canvas);
        } else {
            node.drawChildren(canvas);
        }
    }

    public LookaheadNodeWrapper getLookaheadWrapper() {
        return lookaheadNode;
    }

    public LayoutNode getLayoutNode() {
        return node;
    }

    /** The top-left corner of this layer in the root's coordinates, x in the high 32 bits. */
    public long positionInRoot() {
        int left = x;
        int top = y;
        // Adds the position of every ancestor, the root's included. Example: a layer at (5, 0) in
        // a node at (10, 20), whose parent root sits at (0, 100), gives (15, 120).
        for (LayoutNode current = node; current != null; current = current.parent) {
            left += current.x;
            top += current.y;
        }
        // Masking top keeps a negative y from filling the high half: a top of -1 becomes
        // 0xFFFFFFFF in the low 32 bits, and left stays whole.
        return ((long) left << 32) | (top & 0xFFFFFFFFL);
    }

    /** This layer's bounds in its own coordinates. */
    public Bounds localBounds() {
        return new Bounds(0.0F, 0.0F, width, height);
    }

    /**
     * The bounds of other in this layer's coordinates. Layers here never clip what they hold,
     * so clipBounds changes nothing.
     */
    public Bounds boundsIn(Coordinator other, boolean clipBounds) {
        long from = positionInRoot();
        long to = other.positionInRoot();
        // Shifting by 32 and casting takes x, and the plain int cast takes the low 32 bits as y.
        // With this layer at (10, 10) and other at (30, 15), left is 20 and top is 5.
        float left = (int) (to >> 32) - (int) (from >> 32);
        float top = (int) to - (int) from;
        return new Bounds(left, top, left + other.width, top + other.height);
    }

    /** The layout node this layer measures. */
    public LayoutNode node() {
        return node;
    }

    /** The measured size, packed: the width high, the height low. */
    public long getSize() {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }

    /**
     * offset (packed float x high, y low) in this layer's coordinates, in those of the root
     * layout node.
     */
    public long localToRoot(long offset) {
        float rootX = DrawScope.unpackX(offset) + x;
        float rootY = DrawScope.unpackY(offset) + y;
        // The loop stops before the root, so unlike positionInRoot the root's own x and y are not
        // added; offsetOf gives this same result.
        for (LayoutNode layoutNode = node; layoutNode.parent != null; layoutNode = layoutNode.parent) {
            rootX += layoutNode.x;
            rootY += layoutNode.y;
        }
        return DrawScope.pack(rootX, rootY);
    }

    /** Whether the layout node of this layer is in a tree that is shown. */
    public boolean isAttached() {
        return node.attached;
    }

    /** The layer that places this one: its wrapper, or the parent layout node's inner layer. */
    @Override
    public PositionedLayout getParentLayout() {
        // Inside one node, the next outward layer places this one. The outermost layer is placed
        // by the parent node's inner layer, and the root's outermost layer has none.
        if (wrappedBy != null) {
            return wrappedBy;
        }
        return node.parent != null ? node.parent.innerCoordinator : null;
    }

    @Override
    public long offsetOf(long localPosition) {
        return localToRoot(localPosition);
    }

    /** Whether the point x, y of the layout node's coordinates lies inside this layer. */
    public boolean contains(float x, float y) {
        // The right and bottom edges are outside: with x 0 and width 10, a point at x 10 misses.
        return x >= this.x && y >= this.y && x < this.x + width && y < this.y + height;
    }

    /** position, given in the layout node's coordinates, in this layer's own. */
    public long fromParentPosition(long position) {
        return DrawScope.pack(DrawScope.unpackX(position) - x, DrawScope.unpackY(position) - y);
    }

    /**
     * Adds to results the nodes that source collects under position (in this layer's coordinates)
     * in the children of its layout node, topmost child first, and lets source descend into each
     * one hit. A child whose bounds hold position ends the search; one outside is tested only when
     * a node of it takes hits out of bounds.
     */
    public void hitTestChild(HitTarget source, long position, HitResults results, int pointerType, boolean inLayer) {
        float px = DrawScope.unpackX(position);
        float py = DrawScope.unpackY(position);
        ObjectVector children = node.children;
        // Walks the children from last to first so the topmost is tested first, which matches the
        // break below.
        for (int i = children.size - 1; i >= 0; i--) {
            LayoutNode child = (LayoutNode) children.content[i];
            if (!child.placed || source.shouldSkip(results, child)) {
                continue;
            }
            // The bounds test is half-open like contains and uses the child's own x, y, width and
            // height.
            boolean inside = px >= child.x && py >= child.y && px < child.x + child.width && py < child.y + child.height;
            boolean intercepts = inside;
            // The interception check runs only on a miss, and stops at the first node that takes
            // out-of-bounds hits.
            for (FocusNode n = child.head; n != null && !intercepts; n = n.child) {
                intercepts = source.interceptsOutOfBounds(n);
            }
            if (intercepts) {
                // Once the child counts, every supported node of its chain is added, not only the
                // one that intercepted.
                for (FocusNode n = child.head; n != null; n = n.child) {
                    if (source.isSupported(n)) {
                        results.add(n);
                    }
                }
                if (source.isUnrestricted(child)) {
                    // The position passed down is relative to the child: (50, 30) over a child at
                    // (40, 10) becomes (10, 20).
                    source.writeFrame(child, DrawScope.pack(px - child.x, py - child.y), results, pointerType, inLayer);
                }
            }
            // Only a real hit ends the walk. A child reached only through out-of-bounds
            // interception leaves the siblings below it still to be tested.
            if (inside) {
                break;
            }
        }
    }
    /**
     * Hands the record of queued (a QueuedItem) to its receiver once delayMillis have passed, unless
     * it was delivered meanwhile: a record is delivered at most once. A continuation resumed after
     * the delay (sign bit of its label set) finishes the call.
     */
    public static Object execute(Object queued, long delayMillis, Continuation continuation) {
        SuspendStateMachine frame;
        // A frame coming back from a resumption has the sign bit of its label set. Clearing that
        // bit reuses the frame with its saved fields; any other continuation gets a new frame
        // wrapping it.
        if (continuation instanceof SuspendStateMachine && (((SuspendStateMachine) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendStateMachine) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendStateMachine(continuation);
        }
        switch (frame.label) {
            case 0:
                ComposerUtils.throwOnFailure(frame.result);
                QueuedItem item = (QueuedItem) queued;
                frame.item = item;
                frame.record = item.record;
                frame.receiver = item.receiver;
                // The label moves to 1 before delay, so a later resume lands in case 1.
                frame.label = 1;
                if (CertificateCleaner.delay(delayMillis, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ComposerUtils.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        PendingRecord record = frame.record;
        // Checking and then setting delivered means a second execute for the same record, for
        // example one queued twice, delivers nothing.
        if (!record.delivered) {
            record.delivered = true;
            frame.receiver.receive(record.value);
        }
        return Unit.INSTANCE;
    }
}
