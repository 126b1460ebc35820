/*
 * Mutable holder for an entry together with a time and a flag.
 */
package unnamed;

public final class TimedEntryState {
    public Object entry;
    public long time;
    public boolean flag;
}
