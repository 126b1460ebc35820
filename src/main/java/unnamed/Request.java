/*
 * Plain pairing of two callbacks with no behaviour of its own; both fields are final and set once.
 */
package unnamed;

/**
 * A request to bring content into view: boundsProvider gives the bounds to show (null when there
 * are none any more), and continuation resumes the requester once they are shown, or is
 * cancelled.
 */
public final class Request {
    public final ValueProvider boundsProvider;
    public final SuspendedCall continuation;

    public Request(ValueProvider boundsProvider, SuspendedCall continuation) {
        this.boundsProvider = boundsProvider;
        this.continuation = continuation;
    }
}
