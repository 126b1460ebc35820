/*
 * Builds the pointerInput modifier element and keeps its node current. getNode creates a
 * PointerInputNode for the first composition, and attach refreshes an existing node from a newer
 * element. Equality compares the key by value and the handler by identity.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The pointerInput modifier, and, as an instance, its element: a PointerInputNode that runs
 * handler on the pointer events of its layout node. A new key, or a handler of another class,
 * cancels the running handler and the next event starts the new one; a new handler of the same
 * class only replaces the one the next start runs.
 */
public final class PointerInputs extends BaseStateHolder {
    public final Object key;
    public final PointerInputEventHandler handler;

    public PointerInputs(Object key, PointerInputEventHandler handler) {
        this.key = key;
        this.handler = handler;
    }

    /** modifier, then handler run on its pointer events, restarted when key changes. */
    public static ComposeModifier pointerInput(ComposeModifier modifier, Object key, PointerInputEventHandler handler) {
        return modifier.then(new PointerInputs(key, handler));
    }

    @Override
    public FocusNode getNode() {
        // The second argument is left null; only key and handler are given to the node.
        return new PointerInputNode(key, null, handler);
    }

    @Override
    public void attach(FocusNode focusNode) {
        PointerInputNode node = (PointerInputNode) focusNode;
        // This check reads the node's old key and handler before they are overwritten below.
        // Reversing the order would mean the handler is never cancelled.
        if (!EqualsUtil.areEqual(node.key1, key) || node.pointerInputHandler.getClass() != handler.getClass()) {
            node.cancelPointerJob();
        }
        node.key1 = key;
        node.pointerInputHandler = handler;
    }

    @Override
    public boolean equals(Object other) {
        // Two elements built with equal keys but separate handler instances are unequal.
        return other instanceof PointerInputs && EqualsUtil.areEqual(((PointerInputs) other).key, key) && ((PointerInputs) other).handler == handler;
    }

    @Override
    public int hashCode() {
        return (key == null ? 0 : key.hashCode()) * 31 + handler.hashCode();
    }
}
