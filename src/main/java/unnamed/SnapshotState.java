/*
 * Adds nothing to StateBox; it only passes value and policy up.
 */
package unnamed;

/** The snapshot state (StateBox) as mutableStateOf makes it. */
public final class SnapshotState extends StateBox {
    public SnapshotState(Object value, SnapshotPolicy policy) {
        super(value, policy);
    }
}
