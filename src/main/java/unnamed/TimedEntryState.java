package unnamed;

/**
 * Mutable holder for one entry, its time and a flag.
 */
public final class TimedEntryState extends kc0 {
    public qq0 entry;
    public long time;
    public boolean flag;
}
