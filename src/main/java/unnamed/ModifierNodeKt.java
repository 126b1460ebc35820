package unnamed;

public class ModifierNodeKt {
    protected ModifierNodeKt() {
    }

    /** A new vector with the same values, so changing one leaves the other as it was. */
    public static AnimationVector copyVector(AnimationVector vector) {
        return new AnimationVector((float[]) vector.values.clone());
    }
}
