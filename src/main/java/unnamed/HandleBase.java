/*
 * The done flag makes dispose run once. The first call cancels the work through the subclass's
 * cancel and then asks owner, if any, to forget the handle; later calls do nothing.
 */
package unnamed;

/**
 * A handle on running work that its owner keeps until the work is done. dispose cancels the
 * work once and has the owner forget the handle.
 */
public abstract class HandleBase implements CancelHandle, Disposable {
    public HandleOwner owner;
    public boolean done;

    @Override
    public abstract void cancel();

    @Override
    public void dispose() {
        if (done) {
            return;
        }
        done = true;
        cancel();
        HandleOwner owner = this.owner;
        if (owner != null) {
            owner.forget(this);
        }
    }
}
