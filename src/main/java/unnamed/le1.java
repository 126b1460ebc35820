/*
 * Element that creates me1 nodes holding the oi0 value b, with t set so that both halves are
 * Integer.MIN_VALUE; attach resets both on an existing node. Equality compares b by identity, and
 * the hash comes from b.
 */
package unnamed;

final class le1 extends BaseStateHolder {
    public final oi0 b;

    public le1(oi0 b) {
        this.b = b;
    }

    @Override
    public final FocusNode getNode() {
        me1 sizeNode = new me1();
        sizeNode.s = b;
        // Both 32-bit halves set to Integer.MIN_VALUE.
        sizeNode.t = -9223372034707292160L;
        return sizeNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof le1)) {
            return false;
        }
        oi0 otherCallback = ((le1) other).b;
        return this.b == otherCallback;
    }

    @Override
    public final void attach(FocusNode node) {
        // Attach resets t as well as b, so a reused node starts from the same state as a newly
        // created one.
        me1 sizeNode = (me1) node;
        sizeNode.s = b;
        sizeNode.t = -9223372034707292160L;
    }

    @Override
    public final int hashCode() {
        return b.hashCode();
    }
}
