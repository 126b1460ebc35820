package unnamed;

import java.util.concurrent.CancellationException;

public interface PendingJob extends x02 {
    xn COMPANION = xn.a;

    Object getCompleted();

    /**
     * Cancels the job, with cause as the reason.
     */
    void cancel(CancellationException cause);

    zk iterator();

    Object await(ez completion);
}
