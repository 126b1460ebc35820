/*
 * listener must be set before the first onPlaced, which passes the coordinator straight to it and
 * ignores what it returns.
 */
package unnamed;

/**
 * A modifier node that tells its listener each time its layout node has been placed, passing the
 * coordinator the node sits in.
 */
public final class ListenerNode extends FocusNode {
    public ActionCallback2 listener;

    public void onPlaced(Coordinator coordinates) {
        listener.invoke(coordinates);
    }
}
