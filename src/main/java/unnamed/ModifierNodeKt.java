/*
 * Static helpers for modifier nodes, plus a few shared UI pieces. Most of them take a node and
 * walk from it to its layout node, its ancestor chains, its owning view or its composition locals,
 * throwing when a node that must be attached is not. The rest cover a node stack, vector copying,
 * byte-range checks, a remembered dialog host and a divider line.
 */
package unnamed;

import android.content.Context;

public class ModifierNodeKt {
    protected ModifierNodeKt() {
    }

    /** The node that modifier element (a BaseStateHolder) puts in a layout node's chain. */
    public static FocusNode convert(Object element) {
        // The cast throws ClassCastException when element is not a BaseStateHolder.
        return ((BaseStateHolder) element).getNode();
    }

    /** The layout node node is attached to; throws when it is not attached. */
    public static LayoutNode getCoordinatorOrThrow(FocusNode node) {
        LayoutNode layoutNode = node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("The modifier node is not attached to a layout node");
        }
        return layoutNode;
    }

    /**
     * The nearest TraversalNode with traverse key key above node: earlier in node's own chain, then
     * in the chains of its layout node's ancestors; null when there is none.
     */
    public static TraversalNode findAncestor(FocusNode node, Object key) {
        // The search starts one step before node in its own chain, so node itself never matches.
        FocusNode current = node.node.parent;
        // The outer loop climbs the layout nodes, and the inner loop walks back through one node
        // chain.
        for (LayoutNode layoutNode = node.node.layoutNode; layoutNode != null; layoutNode = layoutNode.parent) {
            for (; current != null; current = current.parent) {
                if (current instanceof TraversalNode && EqualsUtil.areEqual(((TraversalNode) current).getTraverseKey(), key)) {
                    return (TraversalNode) current;
                }
            }
            // The search continues from the tail of the parent layout node's chain, so that whole
            // chain is searched. At the root, current becomes null and the search ends.
            current = layoutNode.parent == null ? null : layoutNode.parent.tail;
        }
        return null;
    }

    /** Stores value on node under key, in place of what was stored there before. */
    public static void setTag(FocusNode node, Object key, Object value) {
        if (node.tags == null) {
            // The map is created on the first tag, so a node that is never tagged carries no map.
            node.tags = new java.util.HashMap();
        }
        node.tags.put(key, value);
    }

    /** The view that hosts the tree node is attached to; throws when it is not in one. */
    public static ComposeView requireOwner(FocusNode node) {
        LayoutNode root = getCoordinatorOrThrow(node);
        // Climbs to the root layout node, the only one whose ownerView is checked.
        while (root.parent != null) {
            root = root.parent;
        }
        if (!(root.ownerView instanceof ComposeView)) {
            throw new IllegalStateException("The modifier node is not in a compose view");
        }
        return (ComposeView) root.ownerView;
    }

    /**
     * Same as getCoordinatorOrThrow, under another name.
     */
    public static LayoutNode requireLayoutNode(FocusNode node) {
        return getCoordinatorOrThrow(node);
    }

    /**
     * The value of local at node: what the composition provided to its layout node, or the
     * default of local when the node is not attached.
     */
    public static Object readCompositionLocal(FocusNode node, CompositionLocal local) {
        LayoutNode layoutNode = node.layoutNode;
        // An unattached node gets the key's default value instead of failing.
        return layoutNode != null ? layoutNode.compositionLocalMap.get(local) : local.defaultValue();
    }

    /** Takes the last node off stack, or null when stack is null or empty. */
    public static FocusNode pop(ObjectVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        // The stack works last-in, first-out. The slot is cleared after reading, so the array no
        // longer holds the popped node.
        stack.size--;
        FocusNode node = (FocusNode) stack.content[stack.size];
        stack.content[stack.size] = null;
        return node;
    }

    /**
     * The coordinator that measures and places node, whose kinds include kind; null while node is
     * not attached.
     */
    public static Coordinator findCoordinator(SemanticsModifier node, int kind) {
        return findCoordinator((FocusNode) node, kind);
    }

    public static Coordinator findCoordinator(FocusNode focusNode, int kind) {
        // Asking for a kind the node lacks is a caller error and throws. Otherwise the coordinator
        // is returned as it is, which may be null.
        if ((focusNode.node.kindSet & kind) == 0) {
            throw new IllegalStateException("The node is not of kind " + kind);
        }
        return focusNode.node.coordinator;
    }

    /** A new vector with the same values, so changing one leaves the other as it was. */
    public static AnimationVector copyVector(AnimationVector vector) {
        // clone gives the new vector its own array of values.
        return new AnimationVector((float[]) vector.values.clone());
    }

    /**
     * Checks that byteCount bytes from offset lie within size bytes; throws
     * ArrayIndexOutOfBoundsException when they do not.
     */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing two longs gives a negative result when either of them is negative. Checking size
        // − offset < byteCount avoids the overflow that offset + byteCount could cause. For
        // example, size 10, offset 8 and byteCount 3 give 2 < 3, so it throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Shows content in a dialog window above the app while this call stays in the composition;
     * onDismiss is called when the user leaves it by the back key or a touch outside, as
     * properties allow.
     */
    public static void dialog(ValueProvider onDismiss, DialogOptions properties, ComposableLambda content, Composer composer, int changed) {
        // The DialogHost is created once for this slot, with the context, the recomposer and the
        // current locals, and is then reused.
        Object remembered = composer.rememberedValue();
        if (remembered == SharedHolder.defaultStyle) {
            Context context = (Context) composer.consume(ModifierKeys.localContext);
            remembered = new DialogHost(context, composer.recomposer, composer.currentLocalMap());
            composer.updateRememberedValue(remembered);
        }
        DialogHost host = (DialogHost) remembered;
        // Every composition passes the latest callback, options and content to the host.
        host.update(onDismiss, properties, content);
        EffectsUtil.sideEffect(host, composer);
    }

    /** A line across the full width, thickness dp high (1 dp when 0), in color. */
    public static void DividerLine(ComposeModifier modifier, float thickness, long color, Composer composer, int changed) {
        ComposeModifier base = modifier == null ? ModifierRoot.INSTANCE : modifier;
        // Any thickness of 0 or less becomes 1 dp. A null modifier starts from the empty modifier,
        // and the line fills its full width.
        ComposeModifier line = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), thickness > 0.0F ? thickness : 1.0F);
        // The line is drawn by painting the colour as the background of a spacer.
        Spacers.spacer(composer, Backgrounds.background(line, color));
    }
}
