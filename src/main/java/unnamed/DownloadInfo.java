/*
 * Holds one download's progress as an immutable value, so the screen state can tell a real change
 * from a repeat of the same numbers.
 */
package unnamed;

/**
 * A channel-file download in progress, as the screen state shows it: the file's name and how many
 * of its bytes have arrived. Compared by value, so equal progress does not count as a change.
 */
public final class DownloadInfo {
    public final String name;
    public final long received;
    public final long total;

    public DownloadInfo(String name, long received, long total) {
        this.name = name;
        this.received = received;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadInfo)) {
            return false;
        }
        DownloadInfo info = (DownloadInfo) other;
        // Compares the two longs first and the name last with EqualsUtil, so a difference in
        // progress returns before the name is looked at.
        return this.received == info.received && this.total == info.total && EqualsUtil.areEqual(this.name, info.name);
    }

    @Override
    public final int hashCode() {
        // Mixes in the same three fields that equals compares: name first, then received, then
        // total. Values that are equal by equals therefore hash alike.
        return ConcatFormatter.mixLong(this.total, ConcatFormatter.mixLong(this.received, NumberFormatter.mixHash(this.name, 0, 31), 31), 1);
    }

    @Override
    public final String toString() {
        return "DownloadInfo(name=" + this.name + ", received=" + this.received + ", total=" + this.total + ")";
    }
}
