/*
 * An immutable SRV answer whose equality and hash use all four fields, so duplicate answers are
 * equal.
 */
package unnamed;

/**
 * One SRV answer of a DNS lookup: the server at target:port, with priority (lower first) and
 * weight (higher first among equal priorities).
 */
public final class SrvRecord {
    public final int priority;
    public final int weight;
    public final int port;
    public final String target;

    public SrvRecord(int priority, int weight, int port, String target) {
        this.priority = priority;
        this.weight = weight;
        this.port = port;
        this.target = target;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SrvRecord)) {
            return false;
        }
        SrvRecord that = (SrvRecord) other;
        // target is compared with equals and hashed directly, so every record needs a non-null
        // target.
        return priority == that.priority && weight == that.weight && port == that.port && target.equals(that.target);
    }

    @Override
    public int hashCode() {
        // Example: priority 1, weight 0, port 0 gives ((1 * 31 + 0) * 31 + 0) * 31 = 29791, plus
        // the target's hash.
        return ((priority * 31 + weight) * 31 + port) * 31 + target.hashCode();
    }

    @Override
    public String toString() {
        return "SrvRecord(priority=" + priority + ", weight=" + weight + ", port=" + port + ", target=" + target + ")";
    }
}
