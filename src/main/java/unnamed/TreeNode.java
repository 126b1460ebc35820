/*
 * Binary tree node whose reconcile method keeps left pointing at the child that matches an entry
 * and passes the entry down the chosen child. The enter and exit walks prefer right and fall back
 * to left. hasEntry descends left first, and detachAll clears left links through the whole
 * subtree.
 */
package unnamed;

public final class TreeNode extends FocusNode implements Resolvable, Layered {
    public TreeNode left;
    public TreeNode right;
    public long offset;

    @Override
    public final Object resolve() {
        return AppUtil.typeFourteen;
    }

    @Override
    public final void setOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public final void clear() {
        this.right = null;
        this.left = null;
    }

    public final boolean hasEntry() {
        TreeNode empty = this.left;
        if (empty == null) {
            TreeNode right = this.right;
            if (right != null) {
                return right.hasEntry();
            }
            return false;
        }
        return empty.hasEntry();
    }

    public final void enterFirst() {
        TreeNode empty = this.right;
        if (empty == null) {
            TreeNode left = this.left;
            if (left != null) {
                left.enterFirst();
                return;
            }
            return;
        }
        empty.enterFirst();
    }

    /**
     * Right links stay in place; only left is cleared, after both subtrees have been walked.
     */
    public final void detachAll() {
        TreeNode empty = this.right;
        if (empty != null) {
            empty.detachAll();
        }
        TreeNode leaf = this.left;
        if (leaf != null) {
            leaf.detachAll();
        }
        this.left = null;
    }

    public final void reconcile(SlotHolder entry) {
        TreeNode first;
        TreeNode result;
        TreeNode empty = this.left;

        // The current left child stays a candidate only if it matches the entry's channel.
        if (empty != null) {
            if (ObjectUtils.matches(empty, ChannelUtils.channelOf(entry))) {
                result = empty;
            } else {
                result = null;
            }
        } else {
            result = null;
        }

        // With the flag off, a mismatching left child leaves no candidate.
        if (result == null) {
            if (Flags.enabled) {
                // Search the surrounding nodes for a matching child
                CommandPatterns holder = new CommandPatterns();
                SwitchedCallback receiver = new SwitchedCallback(holder, this, entry, (byte) 1);
                Traversal.visit(this, receiver);
                first = (TreeNode) holder.value;
            } else {
                first = null;
            }
        } else {
            first = result;
        }

        // A new match with no old left child is entered and reconciled, and the right subtree is
        // detached. A lost match reconciles the right child and detaches the old left child.
        if (first != null && empty == null) {
            first.enterFirst();
            first.reconcile(entry);
            TreeNode oldRight = this.right;
            if (oldRight != null) {
                oldRight.detachAll();
            }
        } else {
            if (first == null && empty != null) {
                TreeNode newRight = this.right;
                if (newRight != null) {
                    newRight.enterFirst();
                    newRight.reconcile(entry);
                }
                empty.detachAll();
            } else {
                // At this point first and empty are either both null or both set. If they are
                // different nodes, the new one is entered and reconciled and the old one detached.
                // The same node is only reconciled, and with neither the entry goes to right.
                if (!EqualsUtil.equal(first, empty)) {
                    if (first != null) {
                        first.enterFirst();
                        first.reconcile(entry);
                    }
                    if (empty != null) {
                        empty.detachAll();
                    }
                } else {
                    if (first != null) {
                        first.reconcile(entry);
                    } else {
                        TreeNode r = this.right;
                        if (r != null) {
                            r.reconcile(entry);
                        }
                    }
                }
            }
        }
        // If left A no longer matches and the search finds B, B is entered and reconciled, A is
        // detached, and left becomes B.
        this.left = first;
    }

    public final void exitFirst() {
        TreeNode empty = this.right;
        if (empty == null) {
            TreeNode directChild = this.left;
            if (directChild != null) {
                directChild.exitFirst();
                return;
            }
            return;
        }
        empty.exitFirst();
    }
}
