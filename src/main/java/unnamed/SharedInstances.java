package unnamed;

public final class SharedInstances {
    public static final SnapshotPolicy structuralEquality = new StructuralPolicy();

    private SharedInstances() {
    }
}
