/*
 * Linked waiter record: the no-argument constructor records the current thread, while SENTINEL,
 * built with the int constructor, records none.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() {
        ThreadSupport.threadUpdater.set(this, Thread.currentThread());
    }

    public WaiterNode(int marker) {}
}
