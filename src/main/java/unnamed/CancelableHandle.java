/*
 * A handle whose cancel call cancels the job held by its host state; it records its owner and
 * starts with done set to false.
 */
package unnamed;

public final class CancelableHandle extends HandleBase {

    public final HostState host;

    public CancelableHandle(HostState host, HandleOwner forget) {
        this.host = host;
        this.owner = forget;
        this.done = false;
    }

    @Override
    public final void cancel() {
        host.job.cancel();
    }
}
