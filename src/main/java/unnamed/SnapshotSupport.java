package unnamed;

/**
 * Another name for the SnapshotGlobals holder.
 */
public class SnapshotSupport extends SnapshotGlobals {
}
