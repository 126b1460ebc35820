/*
 * A callback with three behaviours chosen by mode, each reading target, view and action as
 * different types. Mode 0 resets a pair of states. Mode 1 is a tree-traversal visitor that looks
 * for a matching drag-and-drop node. Any other mode detaches a PreDrawListener when the wait for a
 * size ends with a throwable.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class SwitchedCallback implements ActionCallback2 {
    public final byte mode;
    public final Object target;
    public final Object view;
    public final Object action;

    /**
     * The meaning and type of target, view and action depend on mode, so each constructor call
     * must match the branch it will use.
     */
    public SwitchedCallback(Object target, Object view, Object action, byte mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object action = this.action;
        Object view = this.view;
        Object target = this.target;
        switch (mode) {
            // Copies the target's value into the state and resets the float to 0. The packed
            // argument is read but has no effect on the result.
            case 0:
                long longValue = ((LongBox) arg).packedValue;
                ((MutableState) view).setValue(((CommandPatterns) target).value);
                ((FloatParcelable) action).setFloatValue(0.0f);
                return unit;
            case 1:
                Resolvable node = (Resolvable) arg;
                TreeNode treeNode = (TreeNode) node;
                // A node matches only if it is registered with the owner's drag-and-drop manager
                // and matches the action's channel. The first match is stored in target, and
                // traversal stops there.
                if (((DragDropManager) ((ComposeView) ModifierNodeKt.requireOwner((TreeNode) view)).getDragAndDropManager()).registeredNodes.contains(treeNode) && ObjectUtils.matches(treeNode, ChannelUtils.channelOf((SlotHolder) action))) {
                    ((CommandPatterns) target).value = node;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
            // Mode 2 and above. This branch removes the listener with the same fallback to the
            // view's current observer that PreDrawListener uses when the captured observer is
            // dead.
            default:
                Throwable cause = (Throwable) arg;
                ViewSizeProvider sizeProvider = (ViewSizeProvider) target;
                ViewTreeObserver observer = (ViewTreeObserver) view;
                PreDrawListener listener = (PreDrawListener) action;
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(listener);
                } else {
                    sizeProvider.view.getViewTreeObserver().removeOnPreDrawListener(listener);
                }
                return unit;
        }
    }
}
