/*
 * Draw node tied to a size animator. Attaching makes this node the animator's owner, and detaching
 * resets the animator and then clears that owner. Drawing draws the content when the animator has
 * no active items. Equality and the hash code depend only on the animator.
 */
package unnamed;

import java.util.ArrayList;

public final class DisappearingItemsNode extends FocusNode implements DrawNode {

    public SizeAnimator animator;

    @Override
    public final void onAttach() {
        // Calling getClass on the animator throws a NullPointerException at attach time if the
        // animator was never set.
        this.animator.getClass();
        this.animator.owner = this;
    }

    @Override
    public final void onDetach() {
        SizeAnimator animator = this.animator;
        animator.reset();
        animator.owner = null;
    }

    @Override // unnamed.DrawNode
    public final void draw(DrawScope vw) {
        SizeAnimator animator = this.animator;
        ArrayList arrayList = animator.activeItems;
        if (arrayList.size() > 0) {
            ConcatFormatter.checkItem(arrayList.get(0));
            throw null;
        }
        vw.drawContent();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisappearingItemsNode) || !Objects2.areEqual(this.animator, ((DisappearingItemsNode) obj).animator)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsNode(animator=" + this.animator + ")";
    }
}
