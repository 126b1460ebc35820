package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down once when run, releasing a thread that waits for a finished step.
 */
public final class LatchCountDown implements Runnable {
    public final CountDownLatch latch;
    public final byte kind;

    public LatchCountDown(CountDownLatch latch, byte kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        latch.countDown();
    }
}
