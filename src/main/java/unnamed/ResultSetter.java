/*
 * Callbacks for tree traversals that store what they find in `target.value`, with `kind` choosing
 * the rule. Each kind keeps one of: the last node visited, the first "waiting" status, the first
 * focusable candidate, or the first attached node. The default kind collects prefetch states into
 * a list. The return value tells the traversal whether to go on.
 */
package unnamed;

import java.util.List;

public final class ResultSetter implements ActionCallback2 {
    public final byte kind;
    public final CommandPatterns target;

    public ResultSetter(CommandPatterns target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b2 = this.kind;
        boolean keepGoing = true;
        CommandPatterns target = this.target;
        switch (b2) {
            case 0:
                // Every node overwrites the previous one, so the last node visited is kept.
                target.value = (FocusNode) obj;
                return Boolean.TRUE;
            case 1: {
                PendingStatus status = (PendingStatus) obj;
                // Stores the first "waiting" status and returns false to stop. Other statuses
                // return true.
                if (EqualsUtil.areEqual(status.getStatus(), "waiting")) {
                    target.value = status;
                    keepGoing = false;
                }
                return keepGoing;
            }
            case 2: {
                FocusCandidate candidate = (FocusCandidate) obj;
                Object current = target.value;
                // Only the first focusable candidate is kept, because later calls find
                // target.value already set.
                if (current == null && candidate.focusable) {
                    target.value = candidate;
                } else if (current != null) {
                    candidate.getClass();
                }
                return Boolean.TRUE;
            }
            case 3: {
                Resolvable node = (Resolvable) obj;
                // Stores the first attached node and returns false. Unattached nodes return true.
                if (((FocusNode) node).node.attached) {
                    target.value = node;
                    keepGoing = false;
                }
                return keepGoing;
            }
            default: {
                Resolvable node = (Resolvable) obj;
                node.getClass();
                PrefetchState item = ((PrefetchStateNode) node).state;
                List list = (List) target.value;
                // The first item creates the list through listOf, and later items are added to
                // that list.
                if (list != null) {
                    list.add(item);
                } else {
                    list = ChannelUtils.listOf(new PrefetchState[]{item});
                }
                target.value = list;
                // Descendants of a matched node are not visited, but the traversal continues with
                // its siblings.
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            }
        }
    }
}
