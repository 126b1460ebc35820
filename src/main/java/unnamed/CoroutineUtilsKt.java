/*
 * Runs a text input session for a modifier node as a suspend state machine. It checks that the
 * node is attached, finds the ComposeView of the root layout node, and hands the block to it.
 */
package unnamed;

/**
 * Static suspend helpers of modifier nodes.
 */
public class CoroutineUtilsKt {
    protected CoroutineUtilsKt() {
    }

    /**
     * Starts a text input session for node: block runs as the only text input session of the
     * view that hosts the node (one started before is cancelled). Like the session, the call never
     * returns normally; it ends with the session's failure or cancellation.
     */
    public static Object resumeState(FocusNode node, Object block, Continuation continuation) {
        ContinuationState frame;
        // A resumed frame carries a label with the sign bit set; clearing that bit reuses the
        // frame, and otherwise a new frame wraps the caller.
        if (continuation instanceof ContinuationState && (((ContinuationState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationState(continuation);
        }
        switch (frame.label) {
            case 0: {
                ComposerUtils.throwOnFailure(frame.result);
                if (!node.attached) {
                    throw new IllegalArgumentException("establishTextInputSession called from an unattached node");
                }
                LayoutNode root = ModifierNodeKt.requireLayoutNode(node);
                // Walks to the root because only the root layout node's ownerView is checked for
                // the hosting view.
                while (root.parent != null) {
                    root = root.parent;
                }
                if (!(root.ownerView instanceof ComposeView)) {
                    throw new IllegalStateException("The modifier node is not hosted by a ComposeView");
                }
                // Set before the call so that a later resume enters case 1.
                frame.label = 1;
                // The session call only ever suspends or throws.
                return ((ComposeView) root.ownerView).handleSuspend(block, frame);
            }
            case 1:
                ComposerUtils.throwOnFailure(frame.result);
                // Reaching here means the session resumed without failure, which is treated as an
                // error.
                throw new IllegalStateException("A text input session must not end normally");
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
