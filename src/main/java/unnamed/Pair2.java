/*
 * Immutable holder pairing a NodeChain with a SizeRect; it defines no equality or behavior.
 */
package unnamed;

public final class Pair2 {
    public final NodeChain left;
    public final SizeRect right;

    public Pair2(NodeChain chain, SizeRect frameInfo) {
        this.left = chain;
        this.right = frameInfo;
    }
}
