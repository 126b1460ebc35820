/*
 * Base modifier node that keeps its node-kind bits, its chain links, whether it is attached, a
 * focus state, optional tags and a coroutine scope made on first use. Its kind bits are fixed in
 * the constructor from the interfaces the concrete class implements. FocusTarget.moveFocus sets
 * focusState and focusOwner, and clearFocus hands the focus back through the owner.
 */
package unnamed;

/**
 * A node of a layout node's modifier chain, made by a modifier element (a BaseStateHolder). The
 * chain links run from the outermost node (head) through child to the innermost; kindSet holds
 * the kind bits of this node and aggregateChildKindSet those of this node and all nodes after it.
 */
public abstract class FocusNode implements ComposableOwner2 {
    public static final int LAYOUT = 2;
    public static final int DRAW = 4;
    public static final int SEMANTICS = 8;
    public static final int POINTER_INPUT = 16;
    public static final int PARENT_DATA = 64;
    public static final int FOCUS_EVENT = 4096;
    public static final int KEY_INPUT = 8192;
    public static final int GLOBAL_POSITION_AWARE = 256;
    /** A focus target has both bits, as lc1.e gives them. */
    public static final int FOCUS_TARGET = 1024 | 0x100000;
    public static final int TRAVERSABLE = 0x40000;

    /** The node itself, or for a delegate the node that delegates to it. */
    public FocusNode node = this;
    public int kindSet;
    public int aggregateChildKindSet;
    public FocusNode parent;
    public FocusNode child;
    /** The coordinator that measures, places and draws this node, set while attached. */
    public Coordinator coordinator;
    public LayoutNode layoutNode;
    public boolean attached;

    public FocusNode() {
        // Runs in the base constructor, before subclass fields are set; this works because
        // instanceof depends only on the class.
        this.kindSet = kindsOf(this);
    }

    /** The kind bits of the node interfaces that node implements. */
    public static int kindsOf(Object node) {
        // Bit 1 is always set, so every node has at least that kind. For example, a node that is a
        // DrawNode and a FocusEventListener gets 1 | 4 | 4096 = 4101.
        int kinds = 1;
        if (node instanceof MeasurePolicy2) {
            kinds |= LAYOUT;
        }
        if (node instanceof DrawNode) {
            kinds |= DRAW;
        }
        if (node instanceof SemanticsModifier) {
            kinds |= SEMANTICS;
        }
        if (node instanceof Playable) {
            kinds |= POINTER_INPUT;
        }
        if (node instanceof CopyableState) {
            kinds |= PARENT_DATA;
        }
        if (node instanceof KeyEventHandler) {
            kinds |= KEY_INPUT;
        }
        if (node instanceof FocusEventListener) {
            kinds |= FOCUS_EVENT;
        }
        if (node instanceof RemeasureModifier) {
            kinds |= GLOBAL_POSITION_AWARE;
        }
        if (node instanceof FocusTargetModifierNode) {
            // Both focus target bits are set together, so a check for either one finds a target.
            kinds |= FOCUS_TARGET;
        }
        if (node instanceof TraversalNode) {
            kinds |= TRAVERSABLE;
        }
        return kinds;
    }

    /** The focus state of this node as a focus target: Inactive until it takes the focus. */
    public FocusStatus focusState = FocusStatus.Inactive;
    /** The focus owner while this node holds the focus, else null. */
    public FocusTarget focusOwner;

    public final FocusStatus getFocusState() {
        return this.focusState;
    }

    /** The focus state of node; a node that is not attached has no focus. */
    public static FocusStatus fetchFocusState(FocusNode node) {
        // A detached node reports Inactive even if focusState still holds an older value.
        return node.attached ? node.focusState : FocusStatus.Inactive;
    }

    /** Gives up the focus this node holds: it moves to the root focus node of its owner. */
    public final void clearFocus() {
        FocusTarget owner = this.focusOwner;
        // Nothing happens without an owner or when this is the owner's root node; otherwise
        // moveFocus makes this node Inactive and the root Active.
        if (owner != null && owner.node != this) {
            owner.moveFocus(owner.node);
        }
    }

    /**
     * Whether an update of this node's element invalidates what the node's kinds cover (see
     * lc1.c); a node that invalidates itself overrides this to return false.
     */
    public boolean F0() {
        return true;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    /** Values stored on this node under a key by ModifierNodeKt.setTag; made on first use. */
    public java.util.HashMap tags;

    /** The scope of the coroutines this node runs, made on first use; see cancelCoroutineScope. */
    private CoroutineScope coroutineScope;

    /**
     * Coroutines launched here run on the main thread, at once when launched from it, and end when
     * the node is detached.
     */
    public final CoroutineScope getCoroutineScope() {
        CoroutineScope scope = this.coroutineScope;
        if (scope == null) {
            // A fresh, active job with no parent, combined with the immediate main dispatcher.
            scope = new ContextScope(new JobSupport(null, true).plus(ImmediateMainDispatcher.INSTANCE));
            this.coroutineScope = scope;
        }
        return scope;
    }

    /** Cancels the coroutines of this node; a later getCoroutineScope makes a fresh scope. */
    public final void cancelCoroutineScope() {
        CoroutineScope scope = this.coroutineScope;
        if (scope != null) {
            // The field is cleared before cancelling, so a getCoroutineScope call made during
            // cancellation already gets a new scope.
            this.coroutineScope = null;
            ((Job) scope.getCoroutineContext().get(Job.KEY)).cancel(new java.util.concurrent.CancellationException("The node was detached"));
        }
    }
}
