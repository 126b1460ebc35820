package unnamed;

/**
 * Pairs a node chain with popup bounds; both references are final.
 */
public final class Pair2 {
    public final NodeChain left;
    public final PopupBounds right;

    public Pair2(NodeChain chain, PopupBounds frameInfo) {
        this.left = chain;
        this.right = frameInfo;
    }
}
