package unnamed;

/** The link from a parent job to one child: the parent hands its cancellation down through it. */
public interface ChildLink extends Disposable {
    /** Whether the parent takes over the child's failure cause; false when it does not. */
    boolean childCancelled(Throwable cause);

    /** The job this link belongs to, or null. */
    Job getParent();
}
