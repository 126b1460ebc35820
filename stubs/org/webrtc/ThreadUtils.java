// Stand-in for org.webrtc.ThreadUtils of the Android WebRTC library (native, not served here).
package org.webrtc;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public class ThreadUtils {
    /**
     * Runs the task on the handler's thread, ahead of what is queued there, and waits for it,
     * ignoring interrupts until it is done (restoring the interrupt flag after). On the handler's
     * own thread it runs at once.
     */
    public static void invokeAtFrontUninterruptibly(Handler handler, final Runnable runner) {
        if (handler.getLooper().getThread() == Thread.currentThread() || handler.getLooper() == Looper.myLooper()) {
            runner.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        final RuntimeException[] failure = new RuntimeException[1];
        handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                try {
                    runner.run();
                } catch (RuntimeException e) {
                    failure[0] = e;
                }
                done.countDown();
            }
        });
        boolean interrupted = false;
        while (true) {
            try {
                done.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            // The task's own exception is rethrown as is; the library instead throws a new
            // RuntimeException that wraps it, with the task's and the caller's stack traces
            // joined.
            throw failure[0];
        }
    }
}
