/*
 * Runs the capture thread of a MicCapture owner until its running flag clears. The thread waits on
 * the owner's wake monitor while muted and between failed attempts.
 */
package unnamed;

import android.util.Log;

/**
 * The body of a capture thread, chosen by kind: kind 13 is the microphone's thread. It captures
 * while running; a capture loop that ends because of a change (stopped, as for new effects) starts
 * again at once, one that ends because the microphone is muted waits until it is woken, and one
 * that fails waits a second before it tries again.
 */
public final class CaptureRunnable implements Runnable {
    public static final long RETRY_MILLIS = 1000L;

    public final Object owner;
    public final byte kind;

    public CaptureRunnable(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MicCapture mic = (MicCapture) this.owner;
        try {
            while (mic.running) {
                // A suppressed microphone keeps capturing even when muted; only a microphone that
                // is muted and not suppressed parks the thread.
                if (mic.muted && !mic.suppressed) {
                    synchronized (mic.wake) {
                        // The condition is checked again after every wakeup, so a spurious or
                        // early notify just leads to another wait.
                        while (mic.running && mic.muted && !mic.suppressed) {
                            mic.wake.wait();
                        }
                    }
                    continue;
                }
                try {
                    mic.captureLoop();
                } catch (Exception e) {
                    Log.i("PocketTS", "Microphone failed: " + e.getMessage());
                    synchronized (mic.wake) {
                        // The wait is skipped when running is already false, so the thread can end
                        // at once.
                        if (mic.running) {
                            mic.wake.wait(RETRY_MILLIS);
                        }
                    }
                }
            }
        } catch (InterruptedException e) {
            // Restoring the interrupt flag keeps the interruption visible after run returns; the
            // loop ends here.
            Thread.currentThread().interrupt();
        }
    }
}
