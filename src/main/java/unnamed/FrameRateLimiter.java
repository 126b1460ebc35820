/*
 * Paces audio writes to real time. Each call computes how long its byte count lasts at the given
 * format, sleeps until the scheduled start of this chunk, then moves the schedule forward by that
 * duration. lastFrameNanos carries the schedule from one call to the next on the same instance.
 */
package unnamed;

public final class FrameRateLimiter {
    public long lastFrameNanos = 0;

    public final void throttle(int byteCount, int encoding, int channelCount, int sampleRate) {
        long samplesPerSecond = (long) sampleRate * channelCount;
        int bytesPerSample;
        switch (encoding) {
            case 3:
                bytesPerSample = 1;
                break;
            case 4:
                bytesPerSample = 4;
                break;
            default:
                bytesPerSample = 2;
                break;
        }
        long bytesPerSecond = samplesPerSecond * bytesPerSample;
        long duration;
        if (bytesPerSecond > 0) {
            // For example, 16-bit stereo at 48000 Hz is 48000*2*2 = 192000 bytes/s, so 3840 bytes
            // last 3840*1e9/192000 = 20,000,000 ns (20 ms).
            duration = byteCount * 1000000000L / bytesPerSecond;
        } else {
            // A zero or negative rate falls back to 10 ms per call.
            duration = 10_000_000L; 
        }

        long now = System.nanoTime();
        // On the first call, or after a gap over 100 ms, the schedule restarts from now, so a
        // stall is not followed by a run of unthrottled catch-up writes.
        long next = (lastFrameNanos == 0 || now - lastFrameNanos > 100_000_000L)
                ? (lastFrameNanos = now)
                : lastFrameNanos;

        long wait = next - now;
        if (wait > 0) {
            try {
                // The wait is split into whole milliseconds and leftover nanoseconds; an
                // interruption restores the interrupt flag and ends the wait early.
                Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastFrameNanos += duration;
    }
}
