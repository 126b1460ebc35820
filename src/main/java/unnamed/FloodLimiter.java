/*
 * Token bucket for outgoing commands: credit refills with elapsed time, up to BURST, and each send
 * spends one whole credit.
 */
package unnamed;

/**
 * Paces the commands a connection sends so that the server's flood protection never trips: up to
 * BURST commands go out at once, then one more each INTERVAL milliseconds. The queue holds the
 * commands waiting their turn; counter numbers the return codes given to them.
 */
public final class FloodLimiter {
    /** Group 1 is the return code a command already carries. */
    public static final CommandPatterns pattern = new CommandPatterns("(?:^| )return_code=(\\S*)");

    public static final int BURST = 10;
    public static final long INTERVAL = 300L;

    public final CommandDeque queue = new CommandDeque();
    public int counter;
    private double credit = BURST;
    private long updatedAt = ServerClient.nowMillis();

    /**
     * Takes one command's credit and returns 0 when it may be sent now; otherwise takes nothing
     * and returns the milliseconds until it may.
     */
    public final long reserve(long now) {
        // Refill by elapsed time: 600 ms since the last call adds 600 / 300 = 2 credits, and the
        // total never goes past 10.
        credit = Math.min(BURST, credit + (now - updatedAt) / (double) INTERVAL);
        updatedAt = now;
        if (credit >= 1.0d) {
            credit -= 1.0d;
            return 0L;
        }
        // With credit 0.4 the wait is ceil(0.6 * 300) = 180 ms; the floor of 1 keeps a wait from
        // being read as send now.
        return Math.max(1L, (long) Math.ceil((1.0d - credit) * INTERVAL));
    }
}
